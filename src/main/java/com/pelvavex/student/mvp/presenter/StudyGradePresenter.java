/*
 * Fills a grade list for the notice-list view. The first loadGrades call builds a
 * StudyGradeAdapter over the presenter's grades list and gives it to the view. Every call then
 * selects item 1 in the view, replaces the list contents with three entries built locally and
 * tells the adapter to redraw.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.NoticeListContract;
import com.pelvavex.student.mvp.model.entity.StudyEntity;
import com.pelvavex.student.mvp.ui.adapter.StudyGradeAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class StudyGradePresenter extends com.jess.arms.mvp.BasePresenter<NoticeListContract.NoticeListModel, NoticeListContract.NoticeListView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    private StudyGradeAdapter adapter;
    /**
     * Created together with the presenter so the adapter can be built over it. The same list
     * object is cleared and refilled on each load.
     */
    private List<StudyEntity.ListBean> grades = new ArrayList<>();

    @Inject
    public StudyGradePresenter(NoticeListContract.NoticeListModel model, NoticeListContract.NoticeListView rootView,
                                RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadGrades(int mode,boolean touch){
        // mode reaches the adapter only on the first call; later calls with another mode keep
        // using the first adapter.
        if(adapter==null){
            adapter = new StudyGradeAdapter(mode, grades);
            mRootView.setNoticeAdapter(adapter);
        }

        mRootView.setNoticeSelection(1);
        // After this call the list always holds exactly three entries. Each has both scores "95"
        // and xingceRate 1, and they differ only in category.
        grades.clear();
        StudyEntity.ListBean grade = new StudyEntity.ListBean();
        grade.category="入学测评";
        grade.xingceScore="95";
        grade.shenlunScore="95";
        grade.xingceRate=1;
        grades.add(grade);

        StudyEntity.ListBean grade2 = new StudyEntity.ListBean();
        grade2.category="第一阶段测试";
        grade2.xingceScore="95";
        grade2.shenlunScore="95";
        grade2.xingceRate=1;
        grades.add(grade2);

        StudyEntity.ListBean grade3 = new StudyEntity.ListBean();
        grade3.category="第二阶段测试";
        grade3.xingceScore="95";
        grade3.shenlunScore="95";
        grade3.xingceRate=1;
        grades.add(grade3);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the four collaborator fields are set to null; the adapter
        // and grades list stay referenced.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
