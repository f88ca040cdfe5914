/*
 * Shows one choice question inside an exercise session: the stem, the option list, a doubt flag
 * and an analysis panel. The stem is rendered from HTML, and text notes are loaded for the
 * question; only after both are ready does the message handler build a note selector over the
 * stem. Taps on options go to the presenter, which decides whether the answer is final and whether
 * to move on. The argument keys written by newInstance must match the ones initView reads. The
 * exercise itself comes from ExerciseActivity.exerciseCache, looked up by examId.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.Reloadable;
import com.pelvavex.student.component.SingleChoiceComponent;
import com.pelvavex.student.di.module.SingleChoiceModule;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.manager.FontSizeSettings;
import com.pelvavex.student.app.utils.RapidClickGuard;
import com.pelvavex.student.mvp.contract.ItemListenerContract;
import com.pelvavex.student.mvp.presenter.ChoicePresenter;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ImageViewSmoothActivity;
import com.pelvavex.student.mvp.ui.adapter.ChoiceAdapter;
import com.pelvavex.student.mvp.ui.view.MyListView;
import com.pelvavex.student.mvp.ui.view.ObservableScrollView;
import com.pelvavex.student.mvp.ui.view.b.ExamPointDialog;
import com.pelvavex.student.mvp.ui.view.selectableTextView.NoteBean;
import com.pelvavex.student.mvp.ui.view.selectableTextView.NoteGroup;
import com.pelvavex.student.mvp.ui.view.selectableTextView.NoteQueryListener;
import com.pelvavex.student.mvp.ui.view.selectableTextView.SelectionActionListener;
import com.pelvavex.student.mvp.ui.view.selectableTextView.TextNoteSelector;
import com.pelvavex.student.mvp.ui.view.selectableTextView.ThreadManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Bound views come from ButterKnife and are re-bound whenever initView reuses the cached root
 * view, so a field can refer to a view the fragment no longer shows until the next bind.
 */
public class SingleChoiceFragment extends com.jess.arms.base.BaseFragment<ChoicePresenter> implements View.OnClickListener, Reloadable, ItemListenerContract.ItemListenerView, ObservableScrollView.ScrollListener {

    /**
     * The host activity must implement this interface, because MSG_NEXT_QUESTION casts mActivity
     * to it without a check.
     */
    public interface ExerciseActionListener {
        void onAnswerComplete();
    }
    @BindView(R.id.tv_exercise_name)
    TextView tvExerciseName;
    @BindView(R.id.view_doubt)
    ImageView viewDoubt;
    @BindView(R.id.tv_subject_title)
    TextView tvSubjectTitle;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.tv_associated)
    View tvAssociated;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.lv_choices)
    MyListView lvChoices;
    @BindView(R.id.tv_check_analysis) View tvCheckAnalysis;
    @BindView(R.id.layout_top) View mLayout_top;
    /**
     * Inflated at most once, by showAnalysis; the text views below it stay null until that
     * happens.
     */
    ViewStub analysisStub;
    private TextView tvConsumeTime, tvCorrectAnswer, tvUserAnswer, tvAnalysis, tvExaminationPoints, tvSource;
    private View pointsLayout;
    private View sourceLayout;
    private View rootView;
    /**
     * Read from arguments on the first initView; its doubt and isExpanded fields are changed here
     * and read back when the view is rebuilt.
     */
    private SubjectEntity subjectEntity;
    private ExerciseEntity exerciseEntity;
    private int exerciseType;

    // 被滚动的视图，滚动事件监听将适用该视图
    @BindView(R.id.scrollView) ObservableScrollView mScrollView;
    private ThreadManager noteManager;
    private List<NoteBean> noteBeans;
    private TextNoteSelector popMenu;
    /**
     * These are scaled defaults only; MSG_UPDATE_SCROLL_BOUNDS replaces them with the scroll
     * view's measured position on screen.
     */
    private int scrollTop = AutoUtils.getPercentHeightSize(228);
    private int scrollBottom = AutoUtils.getPercentHeightSize(60 * 32);
    /**
     * Message codes for messageHandler; each is sent with sendEmptyMessage.
     */
    private static final int MSG_UPDATE_SCROLL_BOUNDS = 1;
    private static final int MSG_REFRESH_NOTES = 2;
    private static final int MSG_NEXT_QUESTION = 3;
    /**
     * These two flags gate MSG_REFRESH_NOTES, so the note selector is built only after both the
     * notes and the stem text are ready. Whichever finishes second triggers the refresh.
     */
    private boolean noteLoaded = false;
    private boolean richTextLoaded = false;

    /**
     * examId is stored under its own key and later used as the key into the exercise cache, so the
     * entity does not need to fit in the bundle.
     */
    public static SingleChoiceFragment newInstance(SubjectEntity subjectEntity, int exerciseType, long examId) {
        SingleChoiceFragment fragment = new SingleChoiceFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("subjectEntity", subjectEntity);
        bundle.putInt("exerciseType", exerciseType);
        bundle.putSerializable("examId", examId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is added here and removed in onDestroy, so callbacks reach this fragment
        // only while it exists, even across view rebuilds.
        noteManager = ThreadManager.getInstance();
        // 笔记数据就绪后回调刷新
        noteManager.addListener(noteListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without removal, the manager would keep calling noteListener for this destroyed
        // fragment.
        noteManager.removeListener(noteListener);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        SingleChoiceComponent.builder().
                appComponent(appComponent)
                .module(new SingleChoiceModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built only once per fragment instance. Later calls fall through to the
        // else branch, which detaches the same view from its old parent and reuses it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_single_choice, container, false);
            subjectEntity = (SubjectEntity) getArguments().getSerializable("subjectEntity");
            // If the argument is missing, the type defaults to 1, which shows the doubt flag and,
            // later, makes notes editable.
            exerciseType = getArguments().getInt("exerciseType", 1);
            long examId = getArguments().getLong("examId", 0);
            // A missing cache entry returns null. With no exercise the page cannot be drawn, so
            // the activity is closed instead.
            exerciseEntity = ExerciseActivity.exerciseCache.get(examId);
            // Returning early here also skips the note query at the bottom, which would otherwise
            // dereference the null exerciseEntity.
            if (exerciseEntity == null) { // 缓存意外丢失
                getActivity().finish();
                return rootView;
            }
            ButterKnife.bind(this, rootView);
            lvChoices.setFocusable(false);
            // The stub is looked up by hand rather than bound, because it is replaced by its
            // layout once shown.
            analysisStub = (ViewStub) rootView.findViewById(R.id.viewstub_analysis);

            // Hidden by default; only type 1 shows it. Type 3 opens the analysis at once, type 5
            // offers a button to open it, and type 2 hides the whole top bar.
            viewDoubt.setVisibility(View.GONE);
            if (exerciseType == 3) {
                showAnalysis();
            } else if (exerciseType == 5) {
                tvCheckAnalysis.setVisibility(View.VISIBLE);
            } else if (exerciseType == 1) {
                viewDoubt.setVisibility(View.VISIBLE);
            } else if (exerciseType == 2) {
                mLayout_top.setVisibility(View.GONE);
            }
            // 如果有材料题干，加背景色
            if (!TextUtils.isEmpty(subjectEntity.questionInfo.material)) {
                mScrollView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }
            mScrollView.setOnScrollListener(this);

            // Progress is shown as position over total; for example, index 3 of an exercise with
            // allNumber 20 reads "3/20".
            tvCurrentNum.setText(subjectEntity.index + "/" + exerciseEntity.allNumber);
            if (subjectEntity.doubt == 1) {
                viewDoubt.setImageResource(R.drawable.ic_doubt_checked);
            } else {
                viewDoubt.setImageResource(R.drawable.ic_doubt_normal);
            }
            // A blue bracketed label is prepended to the stem: type 2 gets "多选题", and every other
            // type gets "单选题".
            String title = subjectEntity.type == 2 ? "多选题" : "单选题";
            String html = String.format("<font color=\"#007AFF\">(%1$s)</font>", title)
                    + subjectEntity.questionInfo.content;

            if (!TextUtils.isEmpty(html)) {
                // Stems with images go through RichText, which loads asynchronously and reports
                // through richTextCallback. Plain HTML is set at once, so richTextLoaded can be
                // true right away.
                if (html.contains("<img")) {
                    com.zzhoujay.richtext.RichText.from(html).imageClick(imageClickListener)
                            .scaleType(6).done(richTextCallback).into(tvSubjectTitle);
                } else {
                    richTextLoaded = true;
                    tvSubjectTitle.setText(Html.fromHtml(html));
                    tvSubjectTitle.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            if (!TextUtils.isEmpty(subjectEntity.categoryName)) {
                tvExerciseName.setText(subjectEntity.categoryName);
            } else {
                tvExerciseName.setText(exerciseEntity.examName);
            }
            // Hands the question to the presenter only after the views are bound, because it can
            // call back into setAdapter and into the bound views.
            mPresenter.setSubject(subjectEntity, exerciseType, getActivity());

            // isExpanded is set by showAnalysis, so a page whose analysis was opened before shows
            // it again when its view is rebuilt.
            if (subjectEntity.isExpanded) {
                showAnalysis();
            }
        } else {
            // A reused view may still be attached to the container it was shown in before; it must
            // be removed before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
            lvChoices.setFocusable(false);
        }
        // Once the notes are loaded, a rebuilt view only needs the selector refreshed. Otherwise
        // the notes are queried for this report and question, and the answer arrives through
        // noteListener.
        if (noteLoaded) {
            if (messageHandler != null) {
                messageHandler.sendEmptyMessage(MSG_REFRESH_NOTES);
            }
        } else {
            noteManager.querySubjectNotes(exerciseEntity.reportId, "" + subjectEntity.questionId);
        }
        // Applies the current font size on every build, since the size may have changed while the
        // page had no views.
        refreshTextSize();
        return rootView;
    }

    /**
     * Runs once RichText has finished with the stem. It triggers the note refresh only if the
     * notes arrived first; otherwise noteListener sends it.
     */
    private com.zzhoujay.richtext.callback.Callback richTextCallback = new com.zzhoujay.richtext.callback.Callback() {
        @Override
        public void done(boolean imageReady) {
            richTextLoaded = true;
            if (noteLoaded && messageHandler != null) {
                messageHandler.sendEmptyMessage(MSG_REFRESH_NOTES);
            }
        }
    };

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void setData(Object result) {

    }

    /**
     * Opens the tapped image full screen, passing the URL at the tapped position of the image
     * list.
     */
    private com.zzhoujay.richtext.callback.OnImageClickListener imageClickListener = new com.zzhoujay.richtext.callback.OnImageClickListener() {
        @Override
        public void imageClicked(List<String> imageUrls, int position) {
            Intent i = new Intent(mActivity, ImageViewSmoothActivity.class);
            i.putExtra("picUrl", imageUrls.get(position));
            com.jess.arms.utils.ArmsUtils.startActivity(i);
        }
    };

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }
    @Override
    public void showMessage(@NonNull String message) {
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
     * This call can be repeated. The presenter's answer state is refreshed every time, but the
     * stub is inflated and filled only on the first call.
     */
    private void showAnalysis() {
        subjectEntity.isExpanded = true;
        mPresenter.showAnswerState();
        // After inflation the stub object itself reports VISIBLE, which keeps later calls from
        // inflating or looking up the views again.
        if (analysisStub.getVisibility() != View.VISIBLE) {
            analysisStub.setVisibility(View.VISIBLE);
            if (exerciseType == 3) {
                tvAssociated.setVisibility(View.VISIBLE);
            }
            // These views exist only after the stub has inflated, so they are looked up here
            // instead of being bound with ButterKnife.
            tvConsumeTime = (TextView) rootView.findViewById(R.id.tv_consume_time);
            tvCorrectAnswer = (TextView) rootView.findViewById(R.id.tv_correct_answer);
            tvUserAnswer = (TextView) rootView.findViewById(R.id.tv_user_answer);
            tvAnalysis = (TextView) rootView.findViewById(R.id.tv_analysis);
            pointsLayout = rootView.findViewById(R.id.pointsLayout);
            tvExaminationPoints = (TextView) rootView.findViewById(R.id.tv_examination_points);
            sourceLayout = rootView.findViewById(R.id.sourceLayout);
            tvSource = (TextView) rootView.findViewById(R.id.tv_source);
            // 设置字体大小.
            float textSize = FontSizeSettings.getFontSize();
            tvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // 答案解析
            tvConsumeTime.setText(subjectEntity.usedTime + "秒");
            // Each answer is a 1-based option number mapped to a letter; for example, rightAnswers
            // ["1","3"] gives "AC". Values of 0 or below are skipped.
            StringBuilder correctAnswer = new StringBuilder();
            if (subjectEntity.questionInfo != null && subjectEntity.questionInfo.rightAnswers != null) {
                for (Object s : subjectEntity.questionInfo.rightAnswers) {
                    try {
                        int index = Integer.parseInt(s.toString());
                        if (index > 0) {
                            // An entry that does not parse, or is beyond the 13 labels, throws
                            // here. For correct answers the entry is just dropped.
                            correctAnswer.append(optionLabels[index - 1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            tvCorrectAnswer.setText(correctAnswer.toString());
            // For the user's answer, an empty or missing list and any entry that fails to map each
            // put a placeholder character in the text.
            StringBuilder userAnswer = new StringBuilder();
            if (subjectEntity.userAnswer != null && subjectEntity.userAnswer.size() > 0) {
                for (Object s : subjectEntity.userAnswer) {
                    try {
                        int index = Integer.parseInt(s.toString());
                        if (index > 0) {
                            userAnswer.append(optionLabels[index - 1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        userAnswer.append("\ufe4d");
                    }
                }
            } else {
                userAnswer.append("\ufe4d");
            }
            tvUserAnswer.setText(userAnswer.toString());
            String analysis = subjectEntity.questionInfo.analytic;
            if (!TextUtils.isEmpty(analysis)) {
                // Like the stem, an analysis with images uses RichText. No callback is needed
                // here, because notes are only laid over the stem.
                if (analysis.contains("<img")) {
                    com.zzhoujay.richtext.RichText.from(analysis).imageClick(imageClickListener)
                            .scaleType(6).into(tvAnalysis);
                } else {
                    tvAnalysis.setText(Html.fromHtml(analysis));
                }
            }
            // The click listener for the examination point is attached here, not through @OnClick,
            // because this view exists only after the stub inflates.
            if (subjectEntity.examPoint != null && !TextUtils.isEmpty(subjectEntity.examPoint.title)) {
                pointsLayout.setVisibility(View.VISIBLE);
                tvExaminationPoints.setText(subjectEntity.examPoint.title);
                tvExaminationPoints.setOnClickListener(this);
            } else {
                pointsLayout.setVisibility(View.GONE);
            }
            if (subjectEntity.questionInfo != null && !TextUtils.isEmpty(subjectEntity.questionInfo.from)) {
                sourceLayout.setVisibility(View.VISIBLE);
                tvSource.setText(subjectEntity.questionInfo.from);
            } else {
                sourceLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Option letters by 0-based position: option number n maps to optionLabels[n - 1].
     */
    private String[] optionLabels = new String[] {"A","B","C","D","E","F","G","H","I","J","K","L","M"};

    /**
     * For types 3 and 5 the list gets no click listeners, so its options are display-only. For the
     * other types, taps and long presses change the answer through the presenter.
     */
    @Override
    public void setAdapter(final ChoiceAdapter adapter) {
        lvChoices.setAdapter(adapter);
        if (exerciseType == 3 || exerciseType == 5) {
            lvChoices.setSelector(android.R.color.transparent);
        } else {
            // Questions with a material text use the light selector, to match the white scroll
            // background set in initView.
            if (!TextUtils.isEmpty(subjectEntity.questionInfo.material)) {
                lvChoices.setSelector(R.drawable.selector_choice_item_bg);
            } else {
                lvChoices.setSelector(R.drawable.selector_choice_item_dark_bg);
            }
            lvChoices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions are 0-based but answers are 1-based strings, so position 0 is sent
                    // as "1". A true result means the answer is settled.
                    if (mPresenter.toggleAnswer("" + (position + 1))) { // 翻页
                        // For types 4 and 2 a settled answer locks the list and reveals the
                        // analysis. Type 4 also moves on, but only when the answer matches the
                        // right answers element by element and in the same order.
                        if (exerciseType == 4 || exerciseType == 2) {
                            if (exerciseType == 4 &&
                                    Arrays.equals(subjectEntity.userAnswer.toArray(),
                                            subjectEntity.questionInfo.rightAnswers.toArray())) {
                                // 答案正确时立即进入下一题
                                if (messageHandler != null) {
                                    messageHandler.sendEmptyMessage(MSG_NEXT_QUESTION);
                                }
                            }
                            // Removing both listeners and the selector stops further changes, so
                            // the shown analysis always matches the recorded answer.
                            showAnalysis();
                            lvChoices.setSelector(android.R.color.transparent);
                            lvChoices.setOnItemClickListener(null);
                            lvChoices.setOnItemLongClickListener(null);
                        } else {
                            // Any other type moves straight to the next question once the
                            // presenter settles the answer.
                            if (messageHandler != null) {
                                messageHandler.sendEmptyMessage(MSG_NEXT_QUESTION);
                            }
                        }
                    }
                    // Posted after every tap, whether or not the answer was settled, and the
                    // exercise is marked as touched.
                    ExerciseActionLabels actionLabels = new ExerciseActionLabels();
                    actionLabels.label = "选择或排除了选项";
                    EventBus.getDefault().post(actionLabels);
                    exerciseEntity.isOperated = true;// 用户操作了
                }
            });
            lvChoices.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // A long press marks the option as excluded, using the same 1-based numbering
                    // as taps, and consumes the event so it does not also count as a tap.
                    mPresenter.toggleExclude("" + (position + 1));
                    ExerciseActionLabels actionLabels = new ExerciseActionLabels();
                    actionLabels.label = "选择或排除了选项";
                    EventBus.getDefault().post(actionLabels);
                    exerciseEntity.isOperated = true;// 用户操作了
                    return true;
                }
            });
        }
    }

    @OnClick({R.id.view_doubt, R.id.tv_check_analysis, R.id.tv_associated})
    @Override
    public void onClick(View v) {
        // A guard against rapid repeat taps: when it reports a double click, the whole click is
        // ignored.
        if (RapidClickGuard.isDoubleClick()) { return; }
        switch (v.getId()) {
            case R.id.tv_check_analysis:
                tvCheckAnalysis.setVisibility(View.GONE);
                showAnalysis();
            break;
            case R.id.tv_associated:
                ExerciseActivity.launchByQid(mActivity, subjectEntity.questionId, exerciseEntity.examName);
            break;
            case R.id.view_doubt: // 疑问
                // Doubt is stored as 1 for marked and 0 otherwise, and the icon is switched to
                // match. The same action label is posted as for option changes.
                if (subjectEntity.doubt == 1) { // 标记过疑问
                    subjectEntity.doubt = 0;
                    viewDoubt.setImageResource(R.drawable.ic_doubt_normal);
                } else {
                    subjectEntity.doubt = 1;
                    viewDoubt.setImageResource(R.drawable.ic_doubt_checked);
                }
                ExerciseActionLabels actionLabels = new ExerciseActionLabels();
                actionLabels.label = "选择或排除了选项";
                EventBus.getDefault().post(actionLabels);
            break;
            // This case is reached only through the listener that showAnalysis sets, because this
            // id is not in the @OnClick list.
            case R.id.tv_examination_points:
                new ExamPointDialog(mActivity).showDialog();
                break;
            default:
            break;
        }
    }

    /**
     * Selection popups are hidden while the text scrolls and redrawn in onScrollStopped, so they
     * do not float at stale positions.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (popMenu != null) {
            popMenu.hidePopups();
        }
    }

    @Override
    public void onScrollStopped() {
        if (popMenu != null) {
            popMenu.refreshPopups();
        }
    }

    /**
     * Reacts only to the font-size label; every other action label posted on the bus is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void exchangeComplete(ExerciseActionLabels actionLabels) {
        if ("改变字体大小".equals(actionLabels.label)) {
            refreshTextSize();
        }
    }

    /**
     * 刷新字体大小.
     */
    private void refreshTextSize() {
        // A page the pager has let go of has no views bound; initView applies the size once it
        // is shown again.
        if (tvSubjectTitle == null) {
            return;
        }
        // The analysis and source views are resized only if the analysis has been inflated;
        // tvSource is found in the same step as tvAnalysis, so checking one covers both.
        float textSize = FontSizeSettings.getFontSize();
        tvSubjectTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (tvAnalysis != null) {
            tvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Re-lays the note highlights, since their positions change with the text size.
        if (popMenu != null) {
            popMenu.restoreSpansOnLayout();
        }
        // Asks the presenter to refresh, so the option list picks up the new size as well.
        mPresenter.refreshView();
    }

    /**
     * Results are kept only when both the report id and the question id match this page; results
     * for any other question are ignored.
     */
    private NoteQueryListener noteListener = new NoteQueryListener() {
        @Override
        public void onSubjectNotesLoaded(long reportId, String groupId, List<NoteBean> notes) {
            if (exerciseEntity != null && reportId == exerciseEntity.reportId && groupId.equals("" + subjectEntity.questionId)) {
                noteLoaded = true;
                // The previous note list is cleared before the new one replaces it.
                if (noteBeans != null) {
                    noteBeans.clear();
                }
                noteBeans = notes;
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(MSG_REFRESH_NOTES);
                }
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment. Every path that sends to it checks it for null first.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NEXT_QUESTION:
                    ((ExerciseActionListener) mActivity).onAnswerComplete();
                    break;
                case MSG_UPDATE_SCROLL_BOUNDS:
                    // Reads the scroll view's position on screen. For example, a top at y=300 with
                    // getBottom() of 1200 gives a visible range of 300 to 1500 for the popups.
                    if (mScrollView != null) {
                        // 按滚动视图在屏幕上的位置更新笔记弹窗的可见范围
                        int[] location = new int[2];
                        mScrollView.getLocationOnScreen(location);
                        scrollTop = location[1];
                        scrollBottom = scrollTop + mScrollView.getBottom();
                        if (popMenu != null) {
                            popMenu.setVisibleTop(scrollTop);
                            popMenu.setVisibleBottom(scrollBottom);
                        }
                    }
                    break;

                case MSG_REFRESH_NOTES:
                    // If the stem is not yet rendered, the message is dropped; richTextCallback
                    // sends it again once rendering finishes.
                    if (!richTextLoaded) { // 富文本未加载完成时不刷新笔记
                        break;
                    }
                    // The group is keyed by report id, with the question id in updateTime. Only
                    // notes that start within the first 5000 characters are copied in.
                    NoteGroup noteGroup = new NoteGroup();
                    noteGroup.groupId = exerciseEntity.reportId;
                    noteGroup.updateTime = subjectEntity.questionId;
                    noteGroup.count = 0;
                    noteGroup.position = 5000;
                    if (noteBeans != null) {
                        for (NoteBean note : noteBeans) {
                            if (note.start >= 0
                                    && note.start < noteGroup.position) {
                                NoteBean noteCopy = note.copy();
                                noteCopy.start -= 0;
                                noteCopy.end -= 0;
                                noteGroup.notes.add(noteCopy);
                            }
                        }
                    }
                    if (tvSubjectTitle != null) {
                        // The selector is created once, on the stem view, and later refreshes only
                        // pass it a new note group. Notes can be edited only for type 1; every
                        // other type is read-only.
                        if (popMenu != null) {
                            popMenu.setNoteConfig(noteGroup);
                        } else {
                            popMenu = new TextNoteSelector.Builder(tvSubjectTitle)
                                    .setReadOnly(exerciseType != 1)
                                    .setHighlightColor(ContextCompat.getColor(mActivity, R.color.note_color_violet))
                                    .setHandleSize(15.0F)
                                    .setMenuLayout(R.layout.layout_pop_menu)
                                    .setNoteConfig(noteGroup)
                                    .setHandleColor(ContextCompat.getColor(mActivity, R.color.note_color_red))
                                    .build();
                            // The host activity must implement SelectionActionListener, because
                            // this cast is not checked.
                            popMenu.setCallback((SelectionActionListener) mActivity);
                        }
                    }
                    // The current visible range is reapplied after every refresh, so new or
                    // reconfigured popups respect the scroll bounds.
                    if (popMenu != null) {
                        popMenu.setVisibleTop(scrollTop);
                        popMenu.setVisibleBottom(scrollBottom);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 更新滚动边界
     */
    public void updateScrollBounds() {
        // Goes through the handler, so the measurement runs later on the handler's thread instead
        // of during the caller's work.
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(MSG_UPDATE_SCROLL_BOUNDS);
        }
    }

    /**
     * Returns the display width and height in pixels from the context's resources, as x and y.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return new Point(width, height);
    }
}
