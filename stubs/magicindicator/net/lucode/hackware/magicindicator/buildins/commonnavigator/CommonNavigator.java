// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the strip of titles, written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of the adapter's title views with its indicator behind them. In adjust mode
 * the titles share the width equally; otherwise they keep their own widths and the strip scrolls
 * so the selected title sits at scrollPivotX of the visible width.
 * <p>
 * Each title carries how selected it is (0 to 1). As the pager moves, a title whose share rises
 * gets onEnter with that share, one whose share falls gets onLeave with the share lost; the
 * selected page's title gets onSelected, the one before it onDeselected.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<PositionData> mPositions = new ArrayList<>();
    private float[] mShares = new float[0];

    private boolean mAttached;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        mPositions.clear();
        mIndicator = null;
        Context context = getContext();

        FrameLayout strip = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (mAdjustMode) {
            mScrollView = null;
            strip.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            strip.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            strip.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            strip.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mScrollView.addView(strip, new HorizontalScrollView.LayoutParams(
                    HorizontalScrollView.LayoutParams.WRAP_CONTENT, HorizontalScrollView.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                // In adjust mode every title gets weight 1 here. The library asks the adapter for
                // each title's weight, which is 1 unless the adapter overrides it.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(context);
            if (mIndicator instanceof View) {
                mIndicatorContainer.addView((View) mIndicator,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        mShares = new float[count];
        for (int i = 0; i < count; i++) {
            mShares[i] = -1f;
        }
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i == mCurrentIndex) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        settleShares();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            mPositions.add(positionOf(mTitleContainer.getChildAt(i)));
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
            }
        }
        if (changed && mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(mCurrentIndex, 0f, false);
        }
    }

    /**
     * Content bounds here are the view's bounds less its padding, narrowed for any TextView to its
     * measured text width around the centre. The library takes content bounds from titles that
     * report their own and otherwise uses the full bounds.
     */
    private static PositionData positionOf(View view) {
        PositionData data = new PositionData();
        data.mLeft = view.getLeft();
        data.mTop = view.getTop();
        data.mRight = view.getRight();
        data.mBottom = view.getBottom();
        int contentLeft = data.mLeft + view.getPaddingLeft();
        int contentRight = data.mRight - view.getPaddingRight();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence chars = text.getText();
            int textWidth = chars == null ? 0 : (int) Math.ceil(text.getPaint().measureText(chars.toString()));
            int center = (contentLeft + contentRight) / 2;
            if (textWidth < contentRight - contentLeft) {
                contentLeft = center - textWidth / 2;
                contentRight = contentLeft + textWidth;
            }
        }
        data.mContentLeft = contentLeft;
        data.mContentTop = data.mTop + view.getPaddingTop();
        data.mContentRight = contentRight;
        data.mContentBottom = data.mBottom - view.getPaddingBottom();
        return data;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || mTitles.isEmpty()) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            float share;
            if (i == position) {
                share = 1f - positionOffset;
            } else if (i == position + 1) {
                share = positionOffset;
            } else {
                share = 0f;
            }
            // This always passes true for leftToRight, whichever way the pager moves. The library
            // reports the actual direction of the swipe.
            applyShare(i, share, true);
        }
        scrollToTitle(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        int count = mTitles.size();
        int previous = mCurrentIndex;
        mCurrentIndex = position;
        if (position < 0 || position >= count) {
            return;
        }
        if (previous != position && previous >= 0 && previous < count) {
            mTitles.get(previous).onDeselected(previous, count);
        }
        mTitles.get(position).onSelected(position, count);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            settleShares();
            if (mIndicator != null) {
                mIndicator.onPageScrolled(position, 0f, 0);
            }
            scrollToTitle(position, 0f, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE && mAdapter != null) {
            settleShares();
        }
    }

    /** Puts every title in its resting state: the current one fully selected, the rest not. */
    private void settleShares() {
        for (int i = 0; i < mTitles.size(); i++) {
            applyShare(i, i == mCurrentIndex ? 1f : 0f, true);
        }
    }

    private void applyShare(int index, float share, boolean leftToRight) {
        float old = mShares[index];
        if (old == share) {
            return;
        }
        mShares[index] = share;
        IPagerTitleView title = mTitles.get(index);
        int count = mTitles.size();
        if (old < 0f ? share > 0f : share > old) {
            title.onEnter(index, count, share, leftToRight);
        } else {
            title.onLeave(index, count, 1f - share, leftToRight);
        }
    }

    private void scrollToTitle(int position, float offset, boolean smooth) {
        if (mScrollView == null || mPositions.isEmpty() || position < 0 || position >= mPositions.size()) {
            return;
        }
        PositionData current = mPositions.get(position);
        PositionData next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        int x = (int) (center - mScrollView.getWidth() * mScrollPivotX);
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }
}
