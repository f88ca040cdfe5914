/*
 * Loads the list of sub-classes into a SubClassAdapter that shares the presenter's subClasses
 * list, and keeps track of which entry is selected. The view calls requestSubClasses to load or
 * reload, setSelectedIndex when the user picks an entry, and getSelectedSubClassId to read the
 * chosen id. Load results reach the view through setSubClassTab codes and messages, and the
 * loading indicator is handled by RxUtils.loadingTransformer.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.SubClassContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;
import com.pelvavex.student.mvp.ui.adapter.SubClassAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SubClassPresenter extends BasePresenter<SubClassContract.SubClassModel, SubClassContract.SubClassView> {
    private RxErrorHandler mErrorHandler;
    private SubClassAdapter adapter;

    private Application mApplication;
    private ImageLoader mImageLoader;

    private AppManager mAppManager;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same object.
     */
    private List<SubClassEntity> subClasses = new ArrayList<>();
    /**
     * Index into subClasses; it is checked against the list size only when a new list arrives.
     */
    private int selectedIndex = 0;

    @Inject
    public SubClassPresenter(SubClassContract.SubClassModel model, SubClassContract.SubClassView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Stores the index without a range check, so callers must pass an index inside the current
     * list.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Returns -1 when the list is empty, otherwise the id at selectedIndex. With three entries and
     * selectedIndex 1, this returns the id of the second entry.
     */
    public long getSelectedSubClassId() {
        return subClasses!=null&&subClasses.size()>0?subClasses.get(selectedIndex).getSubClassId():-1;
    }


    /**
     * Builds the adapter and hands it to the view on the first call only, then reloads the whole
     * list on every call.
     */
    public void requestSubClasses(){
        if(adapter == null) {
            adapter = new SubClassAdapter(subClasses);
            mRootView.setSubClassAdapter(adapter);
        }


        mModel.loadSubClasses().compose(RxUtils.<BaseJson>loadingTransformer(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

            @Override
            public void onNext(BaseJson json) {
                handleSubClasses((BaseJson<List<SubClassEntity>>)json);
            }

            private void  handleSubClasses(BaseJson<List<SubClassEntity>> json) {
                // On success with a value, the list is replaced. If the old index no longer fits,
                // it falls back to 0; for example, index 5 with a new list of 3 entries becomes 0.
                // An empty or null list sets tab code -2, and a server failure shows its message
                // and sets -3.
                if(json.isSuccess()){
                    if(json.getValue()!=null) {
                        subClasses.clear();
                        subClasses.addAll(json.getValue());
                        if (selectedIndex >= subClasses.size()) {
                            selectedIndex = 0;
                        }
                        adapter.notifyDataSetChanged();
                        if (subClasses.size() <= 0) {
                            mRootView.setSubClassTab(-2);
                        }
                    }else{
                        mRootView.setSubClassTab(-2);
                    }
                }else{
                    mRootView.showMessage(json.getMsg());
                    mRootView.setSubClassTab(-3);
                }
            }

                // A transport or parsing error sets tab code -1 before the base subscriber passes
                // the error to mErrorHandler.
                @Override
                public void onError (Throwable t){
                mRootView.setSubClassTab(-1);
                    super.onError(t);
                }

        });
    }

    /**
     * After the base cleanup, the presenter drops its references to the error handler and the
     * app-level objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
