package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.HomeExamContract;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class ExamModel2 extends com.jess.arms.e.a_2
        implements HomeExamContract.HomeExamModel {

    private Gson gson;
    private Application application;

    @Inject
    public ExamModel2(com.jess.arms.d.f repositoryManager,
                      Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * catId is passed to getRecommendTree unchanged, with no range or sign check. Whatever that
     * call returns goes straight back to the caller.
     */
    @Override
    public com.jess.arms.a.d<BaseJson<List<HomeExamEntity>>> loadHomeExams(int catId) {
        return a_.a(QuestionApi.class).getRecommendTree(catId);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

}
