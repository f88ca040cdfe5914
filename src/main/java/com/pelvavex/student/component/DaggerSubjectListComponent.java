/*
 * Wires a SubjectListFragment to a HomeExamPresenter through Dagger providers. A Builder collects
 * a QuinaryModule and an AppComponent, and build() refuses to continue if either is missing. The
 * constructor then runs initialize once to chain providers. App-level objects come from the
 * AppComponent through small delegating Provider classes and feed an ExamModel2, which the module
 * turns into the contract model. That model and the module's view feed the presenter, and inject()
 * hands the cached presenter to the fragment through SubjectListFragment_MembersInjector.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.ProvideQuinaryAFactory;
import com.pelvavex.student.di.module.ProvideQuinaryBFactory;
import com.pelvavex.student.di.module.QuinaryModule;
import com.pelvavex.student.mvp.contract.HomeExamContract;
import com.pelvavex.student.mvp.model.ExamModel2;
import com.pelvavex.student.mvp.model.ExamModelFactory2;
import com.pelvavex.student.mvp.presenter.HomeExamPresenter;
import com.pelvavex.student.mvp.presenter.HomeExamPresenter_Factory;
import com.pelvavex.student.mvp.ui.fragment.SubjectListFragment;
import com.pelvavex.student.mvp.ui.fragment.SubjectListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSubjectListComponent implements SubjectListFragmentInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ExamModel2> modelProvider;

  private Provider<HomeExamContract.HomeExamModel> provideModelProvider;

  private Provider<HomeExamContract.HomeExamView> provideViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<HomeExamPresenter> homeExamPresenterProvider;

  private MembersInjector<SubjectListFragment> subjectListFragmentMembersInjector;

  private DaggerSubjectListComponent(Builder builder) {
    // The assert only runs when the JVM has assertions enabled. The only caller is build(), which
    // passes its own builder, so it is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call receives the current field
   * value. A provider used before its assignment would be passed in as null.
   */
  private void initialize(final Builder builder) {

    // Holds only the AppComponent and asks it again on every get(). Whether the same manager comes
    // back is up to the AppComponent.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first ExamModel2 it builds and returns that one on later calls. noOp()
    // means no members are injected into the model after construction.
    this.modelProvider =
        DoubleCheck.provider(
            ExamModelFactory2.create(
                MembersInjectors.noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module adapts the cached ExamModel2 to HomeExamContract.HomeExamModel. Wrapping the
    // result in DoubleCheck makes the module method run at most once per component.
    this.provideModelProvider =
        DoubleCheck.provider(ProvideQuinaryAFactory.create(builder.subjectListModule, modelProvider));

    // The view comes from the module alone, so the module instance must already hold the view it
    // should hand out.
    this.provideViewProvider =
        DoubleCheck.provider(ProvideQuinaryBFactory.create(builder.subjectListModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Factory arguments are positional and must follow the presenter factory's parameter order:
    // model, view, error handler, application, image loader, app manager.
    this.homeExamPresenterProvider =
        DoubleCheck.provider(
            HomeExamPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideModelProvider,
                provideViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    this.subjectListFragmentMembersInjector =
        SubjectListFragment_MembersInjector.create(homeExamPresenterProvider);
  }

  /**
   * Every call injects the same cached presenter. Two fragments injected through one component
   * would therefore share it.
   */
  @Override
  public void inject(SubjectListFragment instance) {
    subjectListFragmentMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private QuinaryModule subjectListModule;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with neither set the exception names
     * QuinaryModule. Example: builder().appComponent(c).build() throws IllegalStateException,
     * while also calling subjectListModule(m) first makes it return a new component.
     */
    public SubjectListFragmentInjector build() {
      if (subjectListModule == null) {
        throw new IllegalStateException(QuinaryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubjectListComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build(). Calling the method
     * again replaces the earlier module.
     */
    public Builder subjectListModule(QuinaryModule subjectListModule) {
      this.subjectListModule = Preconditions.checkNotNull(subjectListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * If the AppComponent returns null, this throws NullPointerException with the given message. A
     * missing dependency therefore surfaces at the first get() rather than later inside a
     * consumer.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Like the other delegating providers, it stores no result and asks the AppComponent again on
     * each get().
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
