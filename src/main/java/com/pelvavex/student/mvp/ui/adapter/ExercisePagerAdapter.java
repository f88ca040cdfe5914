/*
 * Feeds an exercise's question pages to a ViewPager, building a fragment for each subject
 * according to its category: report card, explanation, material, essay or single choice.
 * updateExercise and setSubjects fill the subject list. getItemPosition and shifted item ids make
 * FragmentPagerAdapter drop its cached fragments, so every page is rebuilt after a change. Scroll
 * state for material questions is kept across rebuilds, keyed by material id.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.ScrollEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.fragment.ExplainFragment;
import com.pelvavex.student.mvp.ui.fragment.ImpersonalityFragment;
import com.pelvavex.student.mvp.ui.fragment.MaterialFragment;
import com.pelvavex.student.mvp.ui.fragment.ReportCardFragment;
import com.pelvavex.student.mvp.ui.fragment.SingleChoiceFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类名称：ExercisePagerAdapter<br/>
 * 类描述：根据SubjectEntity的category值决定展示哪一类Fragment。增加此Adapter中subjects集合中的对象，
 * 并且shiftItemIds过后，正常情况下会重新生成所有fragment对象，数据重新从此adapter获取<br/>
 */
public class ExercisePagerAdapter extends FragmentPagerAdapter implements AppConstants {

    /** 习题类型 */
    private int exerciseType;
    private ExerciseEntity exercise;
    private ExerciseParamEntity exerciseParam;
    private ArrayList<SubjectEntity> subjects;
    /**
     * 保存材料题最后阅读的滚动视图位置
     */
    private HashMap<Long, ScrollEntity> scrollStates;
    /**
     * Added to each position to form the item id; raising it gives every page an id not used
     * before.
     */
    private long itemIdOffset = 0;

    public ExercisePagerAdapter(FragmentManager fm, ExerciseParamEntity paramEntity) {
        super(fm);
        this.exerciseType = paramEntity.exerciseType;
        this.exerciseParam = paramEntity;
        scrollStates = new HashMap<>();
        subjects = new ArrayList<>();
    }

    /**
     * exercise is always replaced, but the subject list is replaced and the pager notified only
     * when subjects is non-null. exercise must be set before pages are built, since most fragments
     * read its reportId.
     */
    public void updateExercise(ExerciseEntity exercise, List<SubjectEntity> subjects) {
        this.exercise = exercise;
        if (subjects != null) {
            this.subjects.clear();
            this.subjects.addAll(subjects);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        com.jess.arms.base.BaseFragment fragment;
        SubjectEntity subject = subjects.get(position);
        // A subject with a material id and non-empty material text is forced to category 2, and
        // this change is written back into the subject.
        if (subject.questionInfo.materialId != 0 && !TextUtils.isEmpty(subject.questionInfo.material)) {
            subject.category = 2;
        }
        if (subject.category == 100) {//最后一页习题报告
            fragment = ReportCardFragment.newInstance(exerciseType, exercise.reportId, exerciseParam);
        } else if (subject.category == 101) {
            fragment = ExplainFragment.newInstance(subject);
        } else {
            if (subject.category == 2) {//材料题
                // Subjects that share one material share one ScrollEntity, so the material's
                // scroll position carries over between their pages and survives rebuilds; the
                // first one starts with dragY scaled by AutoUtils from 820.
                ScrollEntity scrollState = scrollStates.get(subject.questionInfo.materialId);
                if (scrollState == null) {
                    scrollState = new ScrollEntity();
                    scrollState.dragY = AutoUtils.getPercentHeightSize(820);
                    scrollStates.put(subject.questionInfo.materialId, scrollState);
                }
                fragment = MaterialFragment.newInstance(subject, scrollState, exerciseType, exercise.reportId);
            } else if (subject.category == 3) {//论述题
                fragment = ImpersonalityFragment.newInstance(subject, exerciseParam, exercise.reportId);
            } else {
                fragment = SingleChoiceFragment.newInstance(subject, exerciseType, exercise.reportId);
            }
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged removes all pages and
        // requests them again.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        return position + itemIdOffset;
    }

    /**
     * Lifts the offset past every id in use: after removing one of 5 pages, getCount is 4 and an
     * offset of 1 adds 5, so the old ids 0..4 become 5..8 and no cached fragment tag is reused.
     */
    public void shiftItemIds(int offset) {
        itemIdOffset += getCount() + offset;
    }

    /**
     * 替换题目列表
     */
    public void setSubjects(List<SubjectEntity> list) {
        // Does not notify; the caller must call notifyDataSetChanged.
        this.subjects.clear();
        this.subjects.addAll(list);
    }

    public int getSubjectCount() {
        return subjects.size();
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    public int removeSubjectByQuestionId(long questionId) {
        // Only the first subject with this questionId is removed. allNumber drops by one, each
        // later subject's index drops by one so numbering stays consecutive, and the removed
        // position, or -1 if none matched, is returned.
        int removePos = -1;
        for (int i = 0; i < subjects.size(); i++) {
            if (removePos == -1) {
                if (subjects.get(i).questionId == questionId) {
                    removePos = i;
                    --exercise.allNumber;
                }
            } else {
                --subjects.get(i).index;
            }
        }
        if (removePos >= 0) {
            subjects.remove(removePos);
            shiftItemIds(1);
            notifyDataSetChanged();
        }
        return removePos;
    }
}
