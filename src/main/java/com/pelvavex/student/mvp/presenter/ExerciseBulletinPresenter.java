/*
 * Loads a practice report for one paper and flattens it into the list shown by a report-card
 * adapter. loadExerciseBulletin records the tab and context, creates the two adapters on first use
 * over the presenter's own subjects and categoryNodes lists, and requests the report.
 * handleBulletinResponse then refills subjects in place, notifies the adapter and tells the view
 * whether any question is finished. Because the adapters share those list objects, the lists are
 * cleared and refilled rather than replaced.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ExerciseBulletinContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.Category_node;
import com.pelvavex.student.mvp.model.entity.ExerciseBulletinEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.adapter.CategoryAdapter;
import com.pelvavex.student.mvp.ui.adapter.ReportCardAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ExerciseBulletinPresenter extends BasePresenter<ExerciseBulletinContract.ExerciseBulletinModel, ExerciseBulletinContract.ExerciseBulletinView> {
	private ReportCardAdapter reportCardAdapter;
	private RxErrorHandler rxErrorHandler;
	private Application application;
	private ImageLoader imageLoader;
	private AppManager appManager;
	private CategoryAdapter categoryAdapter;
	/**
	 * Shared by reference with reportCardAdapter; replacing this list instead of clearing it would
	 * leave the adapter showing stale data.
	 */
	private List<SubjectEntity> subjects=new ArrayList<>();
	private List<Category_node> categoryNodes=new ArrayList<>();
	private Context context;
	private int pageIndex;

	@Inject
	public ExerciseBulletinPresenter(ExerciseBulletinContract.ExerciseBulletinModel model, ExerciseBulletinContract.ExerciseBulletinView rootView
		, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
		super(model, rootView);
		this.rxErrorHandler = handler;
		this.application = application;
		this.imageLoader = imageLoader;
		this.appManager = appManager;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.rxErrorHandler = null;
		this.appManager = null;
		this.imageLoader = null;
		this.application = null;
	}

	//加载报告单数据
	public void loadExerciseBulletin(long paperId, int currentTab, Context context) {
		this.pageIndex=currentTab;
		this.context=context;
		// Adapters are built once with the tab and context of the first call; later calls with
		// another tab keep the first adapter.
		if (reportCardAdapter == null) {
			reportCardAdapter = new ReportCardAdapter(subjects,currentTab,context);
			mRootView.setReportCardAdapter(reportCardAdapter);
		}
		if (categoryAdapter == null) {
			categoryAdapter = new CategoryAdapter(context,categoryNodes);
			mRootView.setAdapter(categoryAdapter);
		}

    mModel.requestBulletin(paperId)
      .subscribeOn(Schedulers.io())
			.retryWhen(new RetryWithDelay(2, 2))
			.doOnSubscribe(disposable -> mRootView.showLoading())
      .subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.doAfterTerminate(() -> mRootView.hideLoading())
			.compose(RxUtils.bindLifecycle(mRootView))
      .subscribe(new ErrorHandleSubscriber<BaseJson<ExerciseBulletinEntity>>(rxErrorHandler) {
        @Override
        public void onNext(BaseJson<ExerciseBulletinEntity> baseJson) {
          handleBulletinResponse(baseJson);
        }

        @Override
        public void onError(@NonNull Throwable t) {
          super.onError(t);
          mRootView.showLoadError();
        }
      });
	}

	public void handleBulletinResponse(BaseJson<ExerciseBulletinEntity> baseJson) {
		if (baseJson.isSuccess()) {
		  boolean isFinish=false;
		  ExerciseBulletinEntity exerciseBulletinEntity=baseJson.getValue();
			// A null report or a null group list leaves subjects unchanged and shows the load
			// error instead.
			if (exerciseBulletinEntity!=null&&exerciseBulletinEntity.questionStatus!=null){
				subjects.clear();
				for (ExerciseBulletinEntity.QuestionStatusEntity statusEntity:exerciseBulletinEntity.questionStatus){
					if (statusEntity.questionList!=null &&statusEntity.questionList.size()>0){
						// Headers are added only when the report has more than one group, and
						// empty groups count toward that. Groups A with 3 questions, B with none
						// and C with 2 give header A, three questions, header C and two questions,
						// seven items in all. A single group gives just its questions.
						if (exerciseBulletinEntity.questionStatus.size()>1){
							SubjectEntity subjectEntity=new SubjectEntity();
							subjectEntity.category=101;
							subjectEntity.categoryName=statusEntity.questionCategory;
							subjects.add(subjectEntity);
						}
						subjects.addAll(statusEntity.questionList);
					}
				}
				// true as soon as any entry has status 2
				for (SubjectEntity item:subjects){
					if (item.status==2){
					  isFinish=true;
          	break;
					}
				}
				// Requires loadExerciseBulletin to have run first, since reportCardAdapter is only
				// created there.
				reportCardAdapter.notifyDataSetChanged();
				mRootView.showBulletin(exerciseBulletinEntity,isFinish);
				mRootView.onLoadFinished();
			}else{
      	mRootView.showLoadError();
			}
		}else{
			mRootView.showLoadError();

		}
	}


}
