/*
 * Dagger module serving two contracts from one class. The ExamContract2 side offers the ExamView,
 * a MessageModel as its model and a DividerItemDecoration, while the ScoreContract side offers the
 * ScoreView and a SchoolModel as its model. Each constructor fills only its own view field, so the
 * bindings of the other contract see null.
 */
package com.pelvavex.student.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ExamContract2;
import com.pelvavex.student.mvp.model.MessageModel;
import com.pelvavex.student.mvp.ui.view.DividerItemDecoration;
import com.pelvavex.student.mvp.contract.ScoreContract;
import com.pelvavex.student.mvp.model.SchoolModel;
import dagger.Module;
import dagger.Provides;

@Module
public class ScoreModule {
    private ExamContract2.ExamView view;

    /**
     * 构建ScoreModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ScoreModule(ExamContract2.ExamView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExamContract2.ExamView getView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ExamContract2.ExamModel providePresenter(MessageModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    DividerItemDecoration provideDecoration(){
        // Uses the ExamView's provideHost(); on a module built with the ScoreView constructor view
        // is null and this call throws NullPointerException.
        return new DividerItemDecoration(view.provideHost(),LinearLayoutManager.VERTICAL);
    }

    private ScoreContract.ScoreView scoreView;

    /**
     * Leaves view null, so getView returns null for a module built this way.
     */
    public ScoreModule(ScoreContract.ScoreView view) {
        this.scoreView = view;
    }

    @ActivityScope
    @Provides
    ScoreContract.ScoreView provideView(){
        return scoreView;
    }

    @ActivityScope
    @Provides
    ScoreContract.ScoreModel provideModel(SchoolModel model){
        return model;
    }
}
