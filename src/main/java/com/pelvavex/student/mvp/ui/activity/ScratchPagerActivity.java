/*
 * Full-screen scratch pad: strokes passed in by the caller are loaded into a PaintView, edited
 * with undo, redo and clear, and handed back as the activity result when the user leaves. initData
 * restores both stroke lists, gives the view the display size, and registers this activity as its
 * path listener. After the first layout pass, it tells the view it is ready. The undo, redo and
 * clear buttons are enabled from the view's canUndo, canRedo and canClear. They are refreshed at
 * start and on every onPathChanged callback.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.component.ScratchPagerActivityComponent;
import com.pelvavex.student.di.module.ClassListModule;
import com.pelvavex.student.mvp.contract.ClassListContract;
import com.pelvavex.student.mvp.presenter.OptionPresenter;
import com.pelvavex.student.mvp.ui.view.PaintView;

import java.util.ArrayList;

public class ScratchPagerActivity extends com.jess.arms.base.BaseActivity<OptionPresenter>
        implements ClassListContract.ClassListView, PaintView.PathChangeListener
{
    @BindView(R.id.paintView)
    PaintView mPaintView;

    @BindView(R.id.nav_cancel)
    ImageView ivBack;

    @BindView(R.id.forward)
    ImageView ivRestore;

    @BindView(R.id.backoff)
    ImageView ivReturn;

    @BindView(R.id.clear)
    ImageView ivDelete;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent)
    {
        ScratchPagerActivityComponent.createBuilder()
                .setAppComponent(appComponent).setModule(new ClassListModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_scratch_pager;
    }


    @Override
    public void initData(Bundle savedInstanceState)
    {
        // 获取数据
        Intent intent = getIntent();
        // Both extras are raw lists. Either may be absent, in which case the matching setter below
        // is skipped.
        ArrayList lines = (ArrayList) intent.getSerializableExtra("lines");
        ArrayList removedLines = (ArrayList) intent.getSerializableExtra("removedLines");

        //获取传过来的笔迹
        if (lines != null)
        {
            mPaintView.setLines(lines);
        }

        //获取传过来的删除笔迹
        if (removedLines != null)
        {
            mPaintView.setRemovedLines(removedLines);
        }

        // The PaintView receives the full display's pixel size, not the bounds of the view itself.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        mPaintView.setScreenSize(width, height);
        mPaintView.setpathChangeListener(this);

        // Run once here so the buttons reflect the loaded strokes before any path change is
        // reported.
        updateButtonStates();

        // The listener removes itself on its first call, so onLayoutReady runs once, after the
        // view has been laid out.
        mPaintView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPaintView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mPaintView.onLayoutReady();
            }
        });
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
        finish();
    }

    @OnClick({R.id.nav_cancel, R.id.forward, R.id.backoff, R.id.clear})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.nav_cancel:
                returnResultAndFinish();
                break;
            // These calls do not refresh the buttons themselves; that happens only through
            // onPathChanged.
            case R.id.forward:
                mPaintView.redo();
                break;
            case R.id.backoff:
                mPaintView.undo();
                break;
            case R.id.clear:
                mPaintView.clearAll();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back leaves through returnResultAndFinish, so the strokes are returned just as with the
        // cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResultAndFinish();
        }
        // True is returned for every key code, so no key press reaches the default Activity
        // handling.
        return true;
    }

    private void returnResultAndFinish()
    {
        // Reuses the launching intent, so the caller gets its original extras with lines and
        // removedLines replaced by the current ones. The result is RESULT_OK whichever way the
        // user leaves.
        Intent intent = getIntent();
        intent.putExtra("lines", mPaintView.getLines());
        intent.putExtra("removedLines", mPaintView.getRemovedLines());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 更新撤销、恢复和删除按钮的状态
     */
    private void updateButtonStates() {
        ivReturn.setEnabled(mPaintView.canUndo());
        ivRestore.setEnabled(mPaintView.canRedo());
        ivDelete.setEnabled(mPaintView.canClear());
    }

    @Override
    public void onPathChanged() {
        updateButtonStates();
    }
}
