/*
 * Shows a single short-answer exercise question on one page of the exercise screen and keeps the
 * user's text notes on that question highlighted. initView reads the arguments and the cached
 * exercise, styles the header according to the exercise type, and renders the HTML question either
 * through RichText (when it has images) or Html.fromHtml. Notes come back asynchronously from a
 * shared ThreadManager listener. A Handler message merges them into the TextNoteSelector only once
 * the content has been rendered. The two flags notesLoaded and contentLoaded coordinate that
 * ordering. EventBus labels carry font-size changes in and doubt-flag changes out.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.manager.FontSizeSettings;
import com.pelvavex.student.app.utils.RapidClickGuard;
import com.pelvavex.student.component.DaggerImpersonalityComponent;
import com.pelvavex.student.di.module.QuestionModule;
import com.pelvavex.student.mvp.contract.ReviewContract;
import com.pelvavex.student.mvp.presenter.ReviewPresenter;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ImageViewSmoothActivity;
import com.pelvavex.student.mvp.ui.view.ObservableScrollView;
import com.pelvavex.student.mvp.ui.view.selectableTextView.NoteBean;
import com.pelvavex.student.mvp.ui.view.selectableTextView.NoteGroup;
import com.pelvavex.student.mvp.ui.view.selectableTextView.NoteQueryListener;
import com.pelvavex.student.mvp.ui.view.selectableTextView.SelectionActionListener;
import com.pelvavex.student.mvp.ui.view.selectableTextView.TextNoteSelector;
import com.pelvavex.student.mvp.ui.view.selectableTextView.ThreadManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ImpersonalityFragment extends com.jess.arms.base.BaseFragment<ReviewPresenter> implements ReviewContract.ReviewView, AppConstants, ObservableScrollView.ScrollListener {

    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.tv_subject_title)
    TextView tvSubjectTitle;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.tv_exercise_name)
    TextView tvExerciseName;
    @BindView(R.id.view_doubt)
    ImageView viewDoubt;
    @BindView(R.id.layout_top)
    View mLayout_top;

    /**
     * These three fields are filled in initView; the handler and listeners dereference them
     * without null checks.
     */
    private SubjectEntity subject;
    private int exerciseType;
    private ExerciseEntity exerciseEntity;

    /**
     * Cached across view re-creation, so the question is rendered and the arguments are read only
     * on the first initView.
     */
    private View rootView;

    private TextNoteSelector notePopup;
    private ThreadManager noteManager;
    /**
     * Latest notes for this question from the note manager; the handler filters them into a
     * NoteGroup on every refresh.
     */
    private List<NoteBean> notes;

    private static final int MSG_NOTE_REFRESH = 1;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    /**
     * Screen bounds, converted by AutoUtils, inside which the note popups may be shown; they are
     * applied after every refresh.
     */
    private int percentHeightTop = AutoUtils.getPercentHeightSize(228);
    private int percentHeightBottom = AutoUtils.getPercentHeightSize(1920);

    /**
     * A refresh needs both flags: notes must have arrived and the question text must be laid out.
     * Whichever event comes last triggers the refresh that takes effect.
     */
    private boolean notesLoaded = false;
    private boolean contentLoaded = false;
    private com.zzhoujay.richtext.callback.Callback imageLoadListener = new com.zzhoujay.richtext.callback.Callback() {
        // Sets contentLoaded whatever success says, so a failed image load still lets the notes be
        // drawn.
        @Override
        public void done(boolean success) {
            contentLoaded = true;
            if (notesLoaded && messageHandler != null)
                messageHandler.sendEmptyMessage(MSG_NOTE_REFRESH);
        }
    };

    private com.zzhoujay.richtext.callback.OnImageClickListener imageClickListener = new com.zzhoujay.richtext.callback.OnImageClickListener() {
        @Override
        public void imageClicked(List<String> imageUrls, int position) {
            // The tapped image's URL is passed as "picUrl" to the full-screen image activity.
            Intent intent=new Intent(mActivity,ImageViewSmoothActivity.class);
            intent.putExtra("picUrl",imageUrls.get(position));
            com.jess.arms.utils.ArmsUtils.startActivity(intent);
        }
    };

    /**
     * Uses the Handler constructor without a Looper, so messages are handled on the thread that
     * created the fragment.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NOTE_REFRESH:
                    // Without this check a refresh would happen before the images are laid out. If
                    // notes arrive first, the message is ignored here, and done() in
                    // imageLoadListener sends a new one later.
                    if (contentLoaded) {
                        NoteGroup noteGroup = new NoteGroup();
                        noteGroup.groupId = exerciseEntity.reportId;
                        noteGroup.updateTime = subject.questionId;
                        noteGroup.count = 0;
                        // The group covers character positions 0 to 5000.
                        noteGroup.position = 5000;
                        if (notes != null) {
                            // only notes inside the displayed range, shifted to its start
                            for (NoteBean bean : notes) {
                                // The range is half-open, so a note starting at 4999 is kept and
                                // one starting at 5000 or at -1 is dropped. Copies are added, so
                                // the stored notes are not changed.
                                if (bean.start >= 0 && bean.start < 5000) {
                                    NoteBean tempBean = bean.copy();
                                    tempBean.start -= 0;
                                    tempBean.end -= 0;
                                    noteGroup.notes.add(tempBean);
                                }
                            }
                        }
                        // tvSubjectTitle is null while ButterKnife has nothing bound; in that case
                        // the note update is skipped.
                        if (tvSubjectTitle != null) {
                            if (notePopup != null) {
                                notePopup.setNoteConfig(noteGroup);
                            } else {
                                // The selector is built once and reused; later refreshes only
                                // replace its NoteGroup. Only exercise type 1 allows notes to be
                                // edited; every other type is read-only.
                                notePopup = new TextNoteSelector.Builder(tvSubjectTitle)
                                        .setReadOnly(exerciseType != 1)
                                        .setHighlightColor(ContextCompat.getColor(mActivity, R.color.note_color_violet))
                                        .setHandleSize(15f)
                                        .setMenuLayout(R.layout.layout_pop_menu)
                                        .setNoteConfig(noteGroup)
                                        .setHandleColor(ContextCompat.getColor(mActivity, R.color.note_color_red))
                                        .build();
                                // Throws ClassCastException unless mActivity implements
                                // SelectionActionListener.
                                notePopup.setCallback((SelectionActionListener) mActivity);
                            }
                        }
                        if (notePopup != null) {
                            notePopup.setVisibleTop(percentHeightTop);
                            notePopup.setVisibleBottom(percentHeightBottom);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Registered on the shared ThreadManager, so it hears every query result. The check below
     * keeps only the one for this report and question.
     */
    private NoteQueryListener noteListener = new NoteQueryListener() {
        @Override
        public void onSubjectNotesLoaded(long reportId, String questionId, List<NoteBean> notes) {
            // questionId is compared in string form, the same "" + subject.questionId form used
            // when the query is sent.
            if (reportId == exerciseEntity.reportId && questionId.equals(subject.questionId + "")) {
                notesLoaded = true;
                // The previous list is emptied before the new one replaces it.
                if (ImpersonalityFragment.this.notes != null)
                    ImpersonalityFragment.this.notes.clear();
                ImpersonalityFragment.this.notes = notes;
                if (messageHandler != null)
                    messageHandler.sendEmptyMessage(MSG_NOTE_REFRESH);
            }
        }
    };

    /**
     * The argument keys must match the ones initView reads. examId is stored as a boxed Long, so
     * getLong can read it back.
     */
    public static ImpersonalityFragment newInstance(SubjectEntity subjectEntity, ExerciseParamEntity exerciseParamEntity, long examId) {
        ImpersonalityFragment fragment = new ImpersonalityFragment();
        Bundle args = new Bundle();
        args.putSerializable("subjectEntity", subjectEntity);
        args.putSerializable("exerciseParamEntity", exerciseParamEntity);
        args.putSerializable("examId", examId);
        fragment.setArguments(args);
        return fragment;
    }

    private ExerciseParamEntity paramEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adding the listener here and removing it in onDestroy keeps the shared manager from
        // calling a destroyed fragment.
        noteManager = ThreadManager.getInstance();
        noteManager.addListener(noteListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        noteManager.removeListener(noteListener);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerImpersonalityComponent.builder()
                .appComponent(appComponent)
                .module(new QuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout and fills it in. Later calls reuse rootView and only
        // detach it and bind it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_impersonality, container, false);
            subject = (SubjectEntity) getArguments().getSerializable("subjectEntity");
            paramEntity = (ExerciseParamEntity) getArguments().getSerializable("exerciseParamEntity");
            exerciseType = paramEntity.exerciseType;
            long examId = getArguments().getLong("examId", 0L);
            // The exercise is looked up in ExerciseActivity's static cache by examId. If nothing
            // is found, the activity is closed and the view is returned without binding or a notes
            // query.
            exerciseEntity = ExerciseActivity.exerciseCache.get(examId);
            if (exerciseEntity == null) {
                getActivity().finish();
                return rootView;
            }
            ButterKnife.bind(this, rootView);
            viewDoubt.setVisibility(View.GONE);
            // Type 3 colours the header by status: 0 white, 1 the correct colour, and any other
            // value (for example 2) the error colour. Type 1 shows the doubt toggle, type 2 hides
            // the header, and types 5 and others leave the defaults.
            if (exerciseType == 3) {
                if (subject.status == 0) {
                    mLayout_top.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                } else if (subject.status == 1) {
                    mLayout_top.setBackgroundColor(mActivity.getResources().getColor(R.color.exercise_correct_bg_color));
                } else {
                    mLayout_top.setBackgroundColor(mActivity.getResources().getColor(R.color.exercise_error_bg_color));
                }
            } else if (exerciseType != 5) {
                if (exerciseType == 1) {
                    viewDoubt.setVisibility(View.VISIBLE);
                } else if (exerciseType == 2) {
                    mLayout_top.setVisibility(View.GONE);
                }
            }
            mScrollView.setOnScrollListener(this);
            // For example, index 3 of 20 questions shows "3/20".
            tvCurrentNum.setText(subject.index + "/" + exerciseEntity.allNumber);
            if (subject.doubt == 1) {
                viewDoubt.setImageResource(R.drawable.ic_doubt_checked);
            } else {
                viewDoubt.setImageResource(R.drawable.ic_doubt_normal);
            }
            // A coloured type label is placed in front of the question HTML.
            String content = String.format("<font color=\"#007AFF\">(%1$s)</font>", "简答题") + subject.questionInfo.content;
            if (!TextUtils.isEmpty(content)) {
                // HTML with images is rendered by RichText, and contentLoaded is set in its done
                // callback. Plain HTML is set at once, so contentLoaded is set here.
                if (content.contains("<img")) {
                    com.zzhoujay.richtext.RichText.from(content)
                            .imageClick(imageClickListener)
                            .scaleType(6)
                            .done(imageLoadListener)
                            .into(tvSubjectTitle);
                } else {
                    contentLoaded = true;
                    tvSubjectTitle.setText(Html.fromHtml(content));
                    tvSubjectTitle.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            tvExerciseName.setText(exerciseEntity.examName);
        } else {
            // A View can have only one parent, so the cached root is removed from its old
            // container before it is returned to a new one.
            ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
        }

        // If notes were already fetched, the existing notes are drawn again on the new view
        // instead of being queried again.
        if (notesLoaded) {
            if (messageHandler != null)
                messageHandler.sendEmptyMessage(MSG_NOTE_REFRESH);
        } else {
            noteManager.querySubjectNotes(exerciseEntity.reportId, "" + subject.questionId);
        }
        updateTextSize();
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    private void updateTextSize() {
        // A page the pager has let go of has no views bound; initView applies the size once it
        // is shown again.
        if (tvSubjectTitle == null) {
            return;
        }
        // The size is applied in pixels. Spans are restored after layout so the note highlights
        // line up with the resized text.
        float fontSize = FontSizeSettings.getFontSize();
        tvSubjectTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        if (notePopup != null) notePopup.restoreSpansOnLayout();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * 阻止重复点击
     */
    @OnClick({R.id.view_doubt, R.id.iv_next})
    public void onClick(View view) {
        // Both ids are handled only when RapidClickGuard does not report a double click.
        if (!RapidClickGuard.isDoubleClick()) {
            switch (view.getId()) {
                // Casts the hosting activity to SingleChoiceFragment.ExerciseActionListener; this
                // throws if the activity does not implement it.
                case R.id.iv_next:
                    ((SingleChoiceFragment.ExerciseActionListener) mActivity).onAnswerComplete();
                    break;
                case R.id.view_doubt:
                    // Toggles subject.doubt between 1 and 0 and switches the icon to match. Any
                    // value other than 1 counts as unset.
                    if (subject.doubt == 1) {
                        subject.doubt = 0;
                        viewDoubt.setImageResource(R.drawable.ic_doubt_normal);
                    } else {
                        subject.doubt = 1;
                        viewDoubt.setImageResource(R.drawable.ic_doubt_checked);
                    }
                    ExerciseActionLabels labels = new ExerciseActionLabels();
                    labels.label = "选择或排除了选项";
                    // Tells EventBus subscribers that the question's state changed, using this
                    // label.
                    EventBus.getDefault().post(labels);
                    break;
            }
        }
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Popups are hidden on every scroll step and shown again in onScrollEnd, so they are never
        // left at stale positions.
        if (notePopup != null) {
            notePopup.hidePopups();
        }
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {
        if (notePopup != null) {
            notePopup.refreshPopups();
        }
    }

    /**
     * Runs on the main thread. Only the label compared below causes a text-size refresh; every
     * other label is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void exchangeComplete(ExerciseActionLabels labels) {
        if ("改变字体大小".equals(labels.label)) {
            updateTextSize();
        }
    }
}
