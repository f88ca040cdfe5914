/*
 * Loads a list of CollectionEntity items from the model into a CollectionPdfAdapter and reports
 * the outcome to the view as a tab code. loadList builds the adapter once, hands it to the view
 * and wires item clicks, then subscribes to the model on every call. Each successful non-empty
 * response refills the shared collections list in place and notifies the adapter. The view
 * receives 1 when rows are shown, -2 when a successful response leaves nothing to show, and -1 on
 * a failed response or on an error while the adapter is empty.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.CollectionDetailContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;
import com.pelvavex.student.mvp.ui.adapter.CollectionPdfAdapter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CollectionDetailPresenter extends BasePresenter<CollectionDetailContract.CollectionDetailModel, CollectionDetailContract.CollectionDetailView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created lazily by the first loadList call and null until then, so any code that touches it
     * must run after that call.
     */
    private CollectionPdfAdapter adapter;
    /**
     * Backing list given to the adapter when it is built; later loads refill it in place rather
     * than replacing it, so the adapter keeps the same list object.
     */
    private List<CollectionEntity> collections = new ArrayList<>();

    @Inject
    public CollectionDetailPresenter(CollectionDetailContract.CollectionDetailModel model, CollectionDetailContract.CollectionDetailView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadList(){

        // This guard stops repeated loadList calls from building a second adapter or attaching
        // another click listener.
        if(adapter == null){
            adapter = new CollectionPdfAdapter(collections);
            mRootView.setCollectionDetailAdapter(adapter);
            adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i, Object data, int viewtype) {
                    // The row payload is cast to CollectionEntity, so the adapter must pass its
                    // row entity here; a null payload is ignored. The view gets the entity name
                    // together with a fixed URL string.
                    if(data != null){
                        CollectionEntity value = (CollectionEntity) data;
                        String url = "http://www.baidu.com/";
                        mRootView.showCollectionResult(value.getName(),url);
                    }

                }
            });
        }

        // If the model request fails, it is retried up to 2 times, 1 second apart, before the
        // error reaches onError.
        mModel.loadCollectionDetails()
                .retryWhen(new RetryWithDelay(2,1))
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the emission arrives as Object; the cast
                        // relies on the model emitting a BaseJson that wraps a CollectionEntity
                        // list.
                        handleResponse((BaseJson<List<CollectionEntity>>)o);
                    }

                    public void handleResponse(BaseJson<List<CollectionEntity>> response){
                        if(response.isSuccess()){
                            // When a successful response has no value, the current rows are kept;
                            // -2 is sent only when nothing is displayed.
                            if (response.getValue() == null || response.getValue() == null){
                              if(adapter.getItemCount() <= 0){
                                  mRootView.setCollectionDetailTab(-2);
                              }
                            }else{
                                // Clear followed by addAll swaps the contents. For example, 5 old
                                // rows and 3 new ones leave 3 rows, and an empty new list leads to
                                // -2.
                                collections.clear();
                                collections.addAll(response.getValue());
                                adapter.notifyDataSetChanged();
                                if(adapter.getItemCount() <= 0){
                                    mRootView.setCollectionDetailTab(-2);
                                }else{
                                    mRootView.setCollectionDetailTab(1);
                                }
                            }
                        }else{
                            mRootView.setCollectionDetailTab(-1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Rows from an earlier load stay visible after a failed refresh, because
                        // -1 is sent only when the adapter is empty.
                        if(adapter.getItemCount() <= 0){
                            mRootView.setCollectionDetailTab(-1);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the injected references are cleared so this presenter no longer
        // holds them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
