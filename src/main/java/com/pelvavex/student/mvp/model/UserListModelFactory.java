/*
 * Creates UserListModel instances for Dagger from a members injector and a single
 * repository-manager provider. get() builds a new UserListModel with that manager and then runs
 * member injection on it. create() wraps the same two arguments in a new factory.
 */
package com.pelvavex.student.mvp.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserListModelFactory implements Factory<UserListModel> {
  private final MembersInjector<UserListModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  public UserListModelFactory(
      MembersInjector<UserListModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
    // These asserts work only when assertions are enabled. Without them, a null argument fails at
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserListModel get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserListModel(repositoryManagerProvider.get()));
  }

  public static Factory<UserListModel> create(
      MembersInjector<UserListModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
    return new UserListModelFactory(membersInjector, repositoryManagerProvider);
  }
}
