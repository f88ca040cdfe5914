/*
 * Wires the objects FeedbackActivity needs, using Dagger. The nested builder collects a
 * MessageModule and an AppComponent, and build() refuses to continue unless both are present.
 * initialize() then links all the providers once. App-wide objects are fetched from the
 * AppComponent on every request. QueryModel, the MessageModel and MessageView bindings,
 * MessagePresenter and ImagePicker are wrapped in DoubleCheck, so each is built once per component
 * instance. Callers run newBuilder(), both setters, build(), and finally inject(activity), which
 * fills the activity's presenter and image picker.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.di.module.MessageBindingFactory;
import com.pelvavex.student.di.module.MessageModule;
import com.pelvavex.student.di.module.MessageViewFactory;
import com.pelvavex.student.di.module.ImagePickerFactory;
import com.pelvavex.student.mvp.contract.MessageContract;
import com.pelvavex.student.mvp.model.QueryModel;
import com.pelvavex.student.mvp.model.QueryModelFactory;
import com.pelvavex.student.mvp.presenter.MessagePresenter;
import com.pelvavex.student.mvp.presenter.MessagePresenterFactory;
import com.pelvavex.student.mvp.ui.activity.FeedbackActivity;
import com.pelvavex.student.mvp.ui.activity.FeedbackActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Memoised per component, so the MessageModel binding, and through it the presenter, all share
   * one QueryModel.
   */
  private Provider<QueryModel> feedbackModelProvider;
  private Provider<MessageContract.MessageModel> feedbackServiceProvider;
  private Provider<MessageContract.MessageView> feedbackCacheProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appLifecycleProvider;
  private Provider<MessagePresenter> feedbackPresenterProvider;
  private Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider;
  private MembersInjector<FeedbackActivity> feedbackActivityInjector;

  /**
   * Only build() reaches this constructor, and build() has already confirmed that both builder
   * fields are non-null, so initialize() reads them without further checks.
   */
  private DaggerFeedbackComponent(DaggerFeedbackComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerFeedbackComponentBuilder newBuilder() {
    return new DaggerFeedbackComponentBuilder();
  }

  /**
   * Assignment order matters because each provider is passed by reference into later factories at
   * the moment they are created. A provider left unassigned at that point would be captured as
   * null. DoubleCheck providers create nothing here; they build their object on the first get().
   */
  private void initialize(final DaggerFeedbackComponentBuilder builder) {

    // Each anonymous factory copies builder.appComponent into its own field when it is created,
    // then asks the AppComponent afresh on every get(). A null answer throws NullPointerException
    // with the shown message instead of passing null along.
    this.appManagerProvider =
        new Factory<com.jess.arms.integration.IRepositoryManager>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new Factory<Application>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Because of noOp(), the new QueryModel receives no field injection; its three inputs arrive
    // only through the factory.
    this.feedbackModelProvider =
        DoubleCheck.provider(
            QueryModelFactory.create(
                MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));

    this.feedbackServiceProvider =
        DoubleCheck.provider(
            MessageBindingFactory.create(builder.feedbackModule, feedbackModelProvider));

    // This factory takes only the module, so the view comes straight from MessageModule and is
    // cached after the first get().
    this.feedbackCacheProvider =
        DoubleCheck.provider(MessageViewFactory.create(builder.feedbackModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appLifecycleProvider =
        new Factory<com.jess.arms.integration.AppManager>() {
          private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

          @Override
          public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The DoubleCheck wrapper makes repeated inject() calls on one component receive the same
    // MessagePresenter and, behind it, the same QueryModel and view.
    this.feedbackPresenterProvider =
        DoubleCheck.provider(
            MessagePresenterFactory.create(
                MembersInjectors.noOp(),
                feedbackServiceProvider,
                feedbackCacheProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecycleProvider));

    this.imagePickerProvider =
        DoubleCheck.provider(ImagePickerFactory.create(builder.feedbackModule));

    this.feedbackActivityInjector =
        FeedbackActivityMembersInjector.create(feedbackPresenterProvider, imagePickerProvider);
  }

  /**
   * Fills the presenter and ImagePicker fields of the given activity. A second activity injected
   * through the same component receives the same cached instances.
   */
  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs. Each setter rejects null at once and returns this, so calls can
   * be chained.
   */
  public static final class DaggerFeedbackComponentBuilder {
    private MessageModule feedbackModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private DaggerFeedbackComponentBuilder() {}

    /**
     * The module is checked first. If both fields are missing, or only appComponent was set, the
     * error names MessageModule.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    /**
     * Calling this again replaces the earlier module; only the value present when build() runs is
     * used.
     */
    public DaggerFeedbackComponentBuilder feedbackModule(MessageModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public DaggerFeedbackComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
