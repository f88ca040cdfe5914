/*
 * Shows an exercise's reading material above its question. The material is a scrollable text view,
 * and a draggable divider sets how the screen is split between the text and a child single-choice
 * question fragment. The material is rendered as rich text, loading images when the HTML has an
 * img tag and plain HTML otherwise. The fragment loads saved notes for the material from the
 * ThreadManager singleton and lays them over the text as selectable highlights once both the text
 * and the notes are ready. Drag and scroll positions are stored in the shared ScrollEntity and
 * posted on the EventBus, so other pages with the same materialId stay in step.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.event.IntervalRecord;
import com.pelvavex.student.app.event.TimedCounter;
import com.pelvavex.student.app.manager.FontSizeSettings;
import com.pelvavex.student.component.DaggerMaterialComponent;
import com.pelvavex.student.di.module.NoticeDetailModule;
import com.pelvavex.student.mvp.contract.NoticeDetailContract;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ScrollEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.presenter.DefaultPresenter;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ImageViewSmoothActivity;
import com.pelvavex.student.mvp.ui.view.DragLayout;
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

/**
 * Acts as the divider's drag listener and the material scroll view's scroll listener, which set
 * the layout split and the note popups respectively.
 */
public class MaterialFragment extends com.jess.arms.base.BaseFragment<DefaultPresenter> implements
        NoticeDetailContract.NoticeDetailView, DragLayout.DragListener, ObservableScrollView.ScrollListener {
    @BindView(R.id.rootView)
    View mRootView;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.tv_material)
    TextView mTvMaterial;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.dragLayout)
    DragLayout mDragLayout;
    @BindView(R.id.questionView)
    ViewGroup questionView;

    /**
     * Stays 0 until the first layout pass measures the root view, and onOffsetChanged ignores
     * drags until then.
     */
    private int rootHeight;
    /**
     * Cached across view recreation, so initView inflates once and later only reattaches this
     * view.
     */
    private View contentView;
    private SingleChoiceFragment choiceFragment;
    private SubjectEntity subject;
    private ExerciseEntity exercise;
    /**
     * Comes from the arguments and is changed in place: dragY holds the divider offset and scrollY
     * the text scroll position.
     */
    private ScrollEntity scrollRecord;
    private TextNoteSelector noteMenu;
    private ThreadManager noteManager;
    /**
     * The value 1 makes notes editable, and any other value makes the note selector read-only.
     */
    private int exerciseType;
    private List<NoteBean> notes;

    /**
     * Default visible band for note popups, used until MSG_UPDATE_POSITION measures the scroll
     * view on screen.
     */
    private int topOffset = AutoUtils.getPercentHeightSize(228), bottomOffset = AutoUtils.getPercentHeightSize(1720);
    /**
     * Notes are shown only when this flag and materialReady are both true, and whichever becomes
     * true second sends MSG_SHOW_NOTES.
     */
    private boolean notesLoaded = false;
    private static final int MSG_UPDATE_POSITION = 1;
    private static final int MSG_SHOW_NOTES = 2;

    /**
     * Set right away for plain HTML; for image content it is set only when the rich-text loader
     * reports done.
     */
    private boolean materialReady = false;

    /**
     * Runs after the image-bearing material has rendered, so heights measured from here include
     * the images.
     */
    private com.zzhoujay.richtext.callback.Callback richTextCallback = new com.zzhoujay.richtext.callback.Callback() {
        @Override
        public void done(boolean b) {
            //图片展示完成 计算高度
            materialReady = true;
            if (mRootView != null) {
                mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mRootView != null) {
                            mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            rootHeight = mRootView.getHeight();
                            int textHeight = mTvMaterial.getHeight();
                            // Example: root 1600, text 800 and a scaled 120 give 680, so a stored
                            // dragY of 500 grows to 680. A larger stored dragY is kept, so this
                            // step only ever raises the offset.
                            int resetHeight = rootHeight - textHeight - AutoUtils.getPercentHeightSize(120);
                            if (resetHeight > scrollRecord.dragY) {
                                scrollRecord.dragY = resetHeight;
                            }
                            updateDragLayoutHeight();
                        }
                    }
                });
            }
            // A MSG_SHOW_NOTES sent before the material was ready was dropped, so it is sent again
            // here.
            if (notesLoaded && null != handler) {
                handler.sendEmptyMessage(MSG_SHOW_NOTES);
            }
        }
    };

    /**
     * Opens the tapped image by itself, passing its URL under the "picUrl" extra.
     */
    private com.zzhoujay.richtext.callback.OnImageClickListener imageClickListener = new com.zzhoujay.richtext.callback.OnImageClickListener() {
        @Override
        public void imageClicked(List<String> urlList, int position) {
            Intent intent = new Intent(mActivity, ImageViewSmoothActivity.class);
            intent.putExtra("picUrl", urlList.get(position));
            com.jess.arms.utils.ArmsUtils.startActivity(intent);
        }
    };

    /**
     * Posts UI work onto the looper of the thread that built the fragment, and checks bound views
     * because messages can arrive after the view is gone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reads the scroll view's top on screen and gives the note selector that band, so
                // its popups stay within the visible text.
                case MSG_UPDATE_POSITION:
                    if (null != mScrollView) {
                        int[] location = new int[2];
                        mScrollView.getLocationOnScreen(location);
                        topOffset = location[1];
                        bottomOffset = topOffset + mScrollView.getBottom();
                        if (noteMenu != null) {
                            noteMenu.setVisibleTop(topOffset);
                            noteMenu.setVisibleBottom(bottomOffset);
                        }
                        // Restores the saved scroll position after the height of the scroll view
                        // has changed.
                        mScrollView.scrollTo(0, scrollRecord.scrollY);
                    }
                    break;
                case MSG_SHOW_NOTES:
                    // Ignored until the material has rendered, since note spans need the final
                    // text.
                    if (materialReady) {
                        NoteGroup config = new NoteGroup();
                        config.groupId = exercise.reportId;
                        config.createTime = subject.questionInfo.materialId;
                        config.count = 0;
                        // Only notes with a start in the range 0 (inclusive) to 5000 (exclusive)
                        // are copied into the group. Copies are used, so the loaded list itself is
                        // not changed.
                        config.position = 5000;
                        if (null != notes) {
                            for (NoteBean note : notes) {
                                if (note.start >= 0 && note.start < 5000) {
                                    NoteBean cloneNote = note.copy();
                                    cloneNote.start -= 0;
                                    cloneNote.end -= 0;
                                    config.notes.add(cloneNote);
                                }
                            }
                        }
                        if (null != mTvMaterial) {
                            // The selector is built once and bound to mTvMaterial. Later loads
                            // only swap its note group, so the handles and menu are not rebuilt.
                            if (null == noteMenu) {
                                noteMenu = new TextNoteSelector.Builder(mTvMaterial)
                                        .setReadOnly(exerciseType != 1)
                                        .setHighlightColor(ContextCompat.getColor(mActivity, R.color.note_color_violet))
                                        .setHandleSize(15.0F)
                                        .setMenuLayout(R.layout.layout_pop_menu)
                                        .setNoteConfig(config)
                                        .setHandleColor(ContextCompat.getColor(mActivity, R.color.note_color_red))
                                        .build();
                                // The host activity must implement SelectionActionListener, or
                                // this cast throws ClassCastException.
                                noteMenu.setCallback((SelectionActionListener) mActivity);
                            } else {
                                noteMenu.setNoteConfig(config);
                            }
                        }
                        if (null != noteMenu) {
                            noteMenu.setVisibleTop(topOffset);
                            noteMenu.setVisibleBottom(bottomOffset);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Results are delivered for every material queried through the shared ThreadManager, so each
     * listener filters by report and material.
     */
    private NoteQueryListener noteQueryListener = new NoteQueryListener() {
        @Override
        public void onMaterialNotesLoaded(long recordId, String materialId, List<NoteBean> notes) {
            // materialId is compared as a string, matching the form used in queryMaterialNotes.
            if (recordId == exercise.reportId && materialId.equals(subject.questionInfo.materialId + "")) {
                notesLoaded = true;
                // The earlier list is cleared before the field points to the new one.
                if (null != MaterialFragment.this.notes) {
                    MaterialFragment.this.notes.clear();
                }
                MaterialFragment.this.notes = notes;
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_SHOW_NOTES);
                }
            }
        }
    };
    /**
     * The argument keys here must match the ones initView reads back.
     */
    public static MaterialFragment newInstance(SubjectEntity subject, ScrollEntity scrollRecord,
                                               int exerciseType, long exerciseId) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle args = new Bundle();
        args.putSerializable("scrollRecord", scrollRecord);
        args.putSerializable("subjectEntity", subject);
        args.putInt("exerciseType", exerciseType);
        args.putSerializable("examId", exerciseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registration follows the fragment's lifetime, not its view's, so note results can still
     * arrive while the view is gone.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noteManager = ThreadManager.getInstance();
        noteManager.addListener(noteQueryListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        noteManager.removeListener(noteQueryListener);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMaterialComponent
                .builder()
                .appComponent(appComponent)
                .appModule(new NoticeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation reads the arguments, binds the views, renders the material and adds the
        // child fragment. The else branch only reattaches the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_material, container, false);
            scrollRecord = (ScrollEntity) getArguments().getSerializable("scrollRecord");
            subject = (SubjectEntity) getArguments().getSerializable("subjectEntity");
            exerciseType = getArguments().getInt("exerciseType", 1);
            long examId = getArguments().getLong("examId", 0);
            // The exercise comes from the activity's static cache. If there is no entry, the host
            // activity is finished and the view is returned unbound.
            exercise = ExerciseActivity.exerciseCache.get(examId);
            if (null == exercise) {
                getActivity().finish();
                return contentView;
            }
            ButterKnife.bind(this, contentView);

            // Puts a blue bracketed label before the material HTML.
            String material = String.format("<font color=\"#007AFF\">(%1$s)</font>", "材料")
                    + subject.questionInfo.material;
            if (!TextUtils.isEmpty(material)) {
                // Image content goes through RichText, which loads asynchronously and reports
                // through richTextCallback. Plain content is set synchronously and measured on the
                // next layout.
                if (material.contains("<img")) {
                    //包含图片
                    com.zzhoujay.richtext.RichText.from(material).imageClick(imageClickListener).scaleType(6).done(richTextCallback).into(mTvMaterial);
                } else {
                    materialReady = true;
                    mTvMaterial.setText(Html.fromHtml(material));
                    mTvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                    mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (mRootView != null) {
                                mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                rootHeight = mRootView.getHeight();
                                int textHeight = mTvMaterial.getHeight();
                                int resetHeight = rootHeight - textHeight - AutoUtils.getPercentHeightSize(120);
                                if (resetHeight > scrollRecord.dragY) {
                                    scrollRecord.dragY = resetHeight;
                                }
                                updateDragLayoutHeight();
                            }
                        }
                    });
                }
            }

            setupListeners();

        } else {//缓存的contentView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个contentView已经有parent的错误
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            ButterKnife.bind(this, contentView);
            // The heights were measured on first creation, so this only reapplies the stored
            // divider offset after the next layout.
            mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mScrollView != null) {
                        mScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        updateDragLayoutHeight();
                    }
                }
            });
        }
        // Notes kept from an earlier load are reapplied to the rebound text. The first time, a
        // query is started and its result arrives through noteQueryListener.
        if (notesLoaded) {
            if (null != handler) {
                //通知笔记群组信息
                handler.sendEmptyMessage(MSG_SHOW_NOTES);
            }
        } else {//加载笔记信息
            noteManager.queryMaterialNotes(exercise.reportId, subject.questionInfo.materialId + "");
        }
        // Applies the current font size on every view creation, covering size changes made while
        // the view was gone.
        updateTextSize();
        return contentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Runs only on first view creation. The child question fragment is added once and kept while
     * the view is recreated.
     */
    private void setupListeners() {
        mDragLayout.setMaterialId(subject.questionInfo.materialId);
        mDragLayout.setDragListener(this);
        mScrollView.setOnScrollListener(this);
        if (null == choiceFragment) {
            FragmentTransaction transaction =
                    getChildFragmentManager().beginTransaction();
            choiceFragment = SingleChoiceFragment
                    .newInstance(subject, exerciseType, exercise.reportId);
            transaction.replace(R.id.questionView, choiceFragment);
            transaction.commit();
        }
    }

    /**
     * Passes the stored dragY to the divider, if the view is bound.
     */
    private void updateDragLayoutHeight() {
        if (mDragLayout != null) {
            mDragLayout.setOffset(scrollRecord.dragY);
        }
    }

    @Override
    public void setData(Object obj) {

    }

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

    @Override
    public void onReload() {

    }

    /**
     * rootViewHeight is the height below the divider. The scroll view gets the rest of the root,
     * and the question container gets that height.
     */
    @Override
    public void onOffsetChanged(int rootViewHeight) {
        if (rootHeight > 0) {
            ((SelectionActionListener) getActivity()).onDismiss();
            ViewGroup.LayoutParams scrollLayoutParams = mScrollView.getLayoutParams();
            // Example: rootHeight 1600 and rootViewHeight 600 give a scroll view of 1000 and a
            // question area of 600.
            scrollLayoutParams.height = rootHeight - rootViewHeight;
            mScrollView.setLayoutParams(scrollLayoutParams);

            ViewGroup.LayoutParams questionLayoutParams = questionView.getLayoutParams();
            questionLayoutParams.height = rootViewHeight;
            questionView.setLayoutParams(questionLayoutParams);
            if (handler != null) {
                // Delayed by 100 ms so the new layout is done before the scroll view's position on
                // screen is read.
                handler.sendEmptyMessageDelayed(MSG_UPDATE_POSITION, 100);
            }
            choiceFragment.updateScrollBounds();
        }
    }

    /**
     * Applies a divider offset posted for the same materialId: elapsed carries the id and count
     * carries the offset.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void dragComplete(TimedCounter timer) {
        if (subject.questionInfo.materialId == timer.elapsed) {
            scrollRecord.dragY = timer.count;
            if (mDragLayout != null) {
                mDragLayout.setOffset(timer.count);
            }
        }
    }

    /**
     * Applies a scroll position posted for the same materialId, including one posted by this
     * fragment's own onScrollStopped.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void scrollComplete(IntervalRecord record) {
        if (subject.questionInfo.materialId == record.elapsed) {
            scrollRecord.scrollY = record.count;
            // Skips scrollTo when the view is already there, as it is for the page that posted the
            // record.
            if (mScrollView != null && mScrollView.getScrollY() != scrollRecord.scrollY) {
                mScrollView.scrollTo(0, scrollRecord.scrollY);
            }
        }
    }

    /**
     * 改变字体大小
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void exchangeComplete(ExerciseActionLabels event) {
        // Reacts only to the font-size label, and ignores other ExerciseActionLabels events.
        if ("改变字体大小".equals(event.label)) {
            updateTextSize();
        }
    }

    private void updateTextSize() {
        // A page the pager has let go of has no views bound; initView applies the size once it
        // is shown again.
        if (mTvMaterial == null) {
            return;
        }
        // The setting is applied in raw pixels. Note spans are then restored after the text lays
        // out again at the new size.
        float fontSize = FontSizeSettings.getFontSize();
        mTvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        if (noteMenu != null) {
            noteMenu.restoreSpansOnLayout();
        }
    }

    /**
     * 偷偷移动scrollview时，关闭笔记弹框
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Popups are hidden while the text moves and shown again in onScrollStopped.
        if (noteMenu != null) {
            noteMenu.hidePopups();
        }
    }

    @Override
    public void onScrollStopped() {
        // Stores the material id in elapsed and the scroll offset in count, the same fields that
        // scrollComplete reads.
        IntervalRecord record = new IntervalRecord();
        record.elapsed = subject.questionInfo.materialId;
        record.count = mScrollView.getScrollY();
        if (noteMenu != null) {
            noteMenu.refreshPopups();
        }
        // Posted after the popups are refreshed, so every subscribed page sharing this material
        // scrolls to the same offset.
        EventBus.getDefault().post(record);
    }
}
