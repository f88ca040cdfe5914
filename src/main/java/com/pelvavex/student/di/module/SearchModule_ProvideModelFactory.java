/*
 * Supplies SearchContract.SearchModel by getting a SchoolModel2 from the held provider and passing
 * it to SearchModule.provideModel. create constructs the factory from a module and a provider.
 * proxyProvideModel calls the module with an instance the caller already has and skips the null
 * check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SearchContract;
import com.pelvavex.student.mvp.model.SchoolModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchModule_ProvideModelFactory
  implements Factory<SearchContract.SearchModel>
{
  private final SearchModule module;
  private final Provider<SchoolModel2> provider;
  
  public SearchModule_ProvideModelFactory(SearchModule paramSearchModule, Provider<SchoolModel2> paramProvider)
  {
    assert (paramSearchModule != null);
    this.module = paramSearchModule;
    assert (paramProvider != null);
    this.provider = paramProvider;
  }
  
  public static Factory<SearchContract.SearchModel> create(SearchModule paramSearchModule, Provider<SchoolModel2> paramProvider)
  {
    return new SearchModule_ProvideModelFactory(paramSearchModule, paramProvider);
  }
  
  public static SearchContract.SearchModel proxyProvideModel(SearchModule paramSearchModule, SchoolModel2 paramSchoolModel2)
  {
    return paramSearchModule.provideModel(paramSchoolModel2);
  }
  
  public SearchContract.SearchModel get()
  {
    // The provider is consulted on every call, and a null result stops here with
    // NullPointerException instead of being injected.
    return (SearchContract.SearchModel)Preconditions.checkNotNull(this.module.provideModel((SchoolModel2)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
