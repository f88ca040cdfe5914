/*
 * Shows or hides a content view by animating its layout height between zero and a fixed pixel
 * height, and can rotate an arrow view 180 degrees at the same time. The current visibility of
 * contentView decides the direction: VISIBLE collapses, and any other state expands. The idle flag
 * is false from the start of a height animation until its end callback. toggle, show and hide do
 * not check idle, so callers use isIdle to avoid overlapping animations.
 */
package com.pelvavex.student.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 展开和隐藏切换动画
 */
public class ExpandCollapseToggle {

  private RotateAnimation arrowAnimation;
  private View contentView;
  private View arrowView;
  private int targetHeight;
  private boolean idle = true;
  
  private ExpandCollapseToggle(Context context, View contentView, View arrowView, int height) {
    this.contentView = contentView;
    this.arrowView = arrowView;

    float density = context.getResources().getDisplayMetrics().density;
    // Converts the dp height to pixels with rounding; 100 dp at density 2.0 gives 200.5, which
    // truncates to 200.
    targetHeight = (int) (height * density + 0.5);
  }

  public static ExpandCollapseToggle create(Context context, View contentView, View arrowView, int height) {
    return new ExpandCollapseToggle(context, contentView, arrowView, height);
  }

  public boolean isIdle() {
    return idle;
  }

  public void toggle() {
    // The arrow is rotated before expand or collapse changes visibility, because rotateArrow reads
    // that visibility to choose its direction.
    if (arrowView != null) {
      rotateArrow();
    }
    if (contentView.getVisibility() == View.VISIBLE) {
      collapse(contentView);
    } else {
      expand(contentView);
    }
  }

  public void show() {
    // Only expands from GONE; an INVISIBLE view is left as it is.
    if (View.GONE == contentView.getVisibility()) {
      expand(contentView);
    }
  }

  public void hide() {
    if (contentView.getVisibility() == View.VISIBLE) {
      collapse(contentView);
    }
  }

  private void rotateArrow() {
    if (contentView.getVisibility() == View.VISIBLE) {
      arrowAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
          Animation.RELATIVE_TO_SELF, 0.5f);
    } else {
      arrowAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
          Animation.RELATIVE_TO_SELF, 0.5f);
    }
    arrowAnimation.setDuration(30);
    arrowAnimation.setInterpolator(new LinearInterpolator());
    arrowAnimation.setRepeatMode(Animation.REVERSE);
    // setFillAfter keeps the arrow at its end angle after the 30 ms rotation finishes.
    arrowAnimation.setFillAfter(true);
    arrowView.startAnimation(arrowAnimation);
  }

  private void expand(final View view) {
    idle = false;
    // Made visible before animating so the growing height is drawn from the first frame.
    view.setVisibility(View.VISIBLE);
    ValueAnimator va = animateHeight(view, 0, targetHeight);
    va.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        idle = true;
      }
    });
    va.start();
  }

  private void collapse(final View view) {
    idle = false;
    // Shrinks from the measured current height. GONE is set only in the end callback so the view
    // stays drawn while it shrinks.
    ValueAnimator va = animateHeight(view, view.getHeight(), 0);
    va.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        idle = true;
        view.setVisibility(View.GONE);
      }
    });
    va.start();
  }

  private ValueAnimator animateHeight(final View view, int from, int to) {
    // Each animation frame writes the animated int into the view's layout params, so the view must
    // already have layout params.
    ValueAnimator va = ValueAnimator.ofInt(from, to);
    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
      }
    });
    return va;
  }
}
