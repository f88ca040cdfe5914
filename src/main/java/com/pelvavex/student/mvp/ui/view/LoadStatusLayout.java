/*
 * Overlays a page with one of three status panes (loading, load error, empty data), or hides
 * itself once loading has succeeded. setStatus switches between the panes. A tap on the error or
 * empty pane hides the layout, then hands control to the matching listener that the caller
 * registered. The title and content setters only pass text on to the panes.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvavex.student.R;

/**
 * 页面加载状态布局
 */

public class LoadStatusLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * One pane per non-success state; setStatus shows at most one of them.
     */
    private ResultInfoLayout viewLoading;
    private ResultInfoLayout viewLoadError;
    private ResultInfoLayout viewEmptyData;

    /**
     * Optional; while a listener is null, taps on its pane do nothing and the status stays as it
     * is.
     */
    private EmptyClickLisenter mEmptyClickLisenter;
    private ErrorClickLisenter mErrorClickLisenter;

    public LoadStatusLayout(Context context) {
        this(context, null);
    }

    public LoadStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so initView runs once whether the view is built in
     * code or from XML.
     */
    public LoadStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the root's XML layout params are not applied; the
        // MATCH_PARENT params below make the panes fill this layout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.load_status_layout, null);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewLoading = (ResultInfoLayout) rootView.findViewById(R.id.viewLoading);
        viewLoadError = (ResultInfoLayout) rootView.findViewById(R.id.viewLoadError);
        viewEmptyData = (ResultInfoLayout) rootView.findViewById(R.id.viewEmptyData);
        addView(rootView, params);
        // Only the error and empty panes take taps; the loading pane has no listener.
        viewLoadError.setOnClickListener(this);
        viewEmptyData.setOnClickListener(this);
    }

    public void setErrorClickLisenter(ErrorClickLisenter clickLisenter) {
        mErrorClickLisenter = clickLisenter;
    }

    public void setEmptyClickLisenter(EmptyClickLisenter emptyClickLisenter) {
        mEmptyClickLisenter = emptyClickLisenter;
    }


    public enum State {
        LOADING, SUCCESS, EMPTY, ERROR
    }

    /**
     * Every pane is hidden first, then the state picks which one shows. Example: setStatus(ERROR)
     * after LOADING hides the loading pane and shows the error pane, while SUCCESS hides the whole
     * layout so the page beneath shows.
     */
    public void setStatus(State state) {
        // Making the layout visible first undoes an earlier SUCCESS; only SUCCESS hides it again.
        setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (state) {
            case LOADING:
                viewLoading.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                setVisibility(View.GONE);
                break;
            case EMPTY:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewLoadError:
                if (mErrorClickLisenter != null) {
                    // The layout is hidden before the listener runs, so a setStatus(LOADING) call
                    // made inside the listener is not overwritten.
                    setStatus(State.SUCCESS);
                    mErrorClickLisenter.onErrorClick();
                }
                break;
            case R.id.viewEmptyData:
                if (mEmptyClickLisenter != null) {
                    setStatus(State.SUCCESS);
                    mEmptyClickLisenter.onEmptyClick();
                }
                break;
        }
    }

    /**
     * The title and content setters forward to the matching pane and can be called in any state,
     * before that pane is shown.
     */
    public void setLoadingTitle(String title) {
        viewLoading.setTitle(title);
    }

    public void setLoadingContent(String content) {
        viewLoading.setContent(content);
    }

    public void setErrorTitle(String title) {
        viewLoadError.setTitle(title);
    }

    public void setErrorContent(String content) {
        viewLoadError.setContent(content);
    }

    public void setEmptyTitle(String title) {
        viewEmptyData.setTitle(title);
    }

    public void setEmptyContent(String content) {
        viewEmptyData.setContent(content);
    }


    public interface EmptyClickLisenter {
        void onEmptyClick();
    }

    public interface ErrorClickLisenter {
        void onErrorClick();
    }
}
