// Stand-in for recyclerview-animators (jp.wasabeef.recyclerview.animators): a slide-in item animator, written from the app's callers.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Added rows slide down into place from a quarter of their height above while fading in, over
 * the add duration. Removals, moves and changes run as in {@link DefaultItemAnimator}.
 */
public class SlideInDownAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> mPendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningAdds = new ArrayList<>();

    /**
     * Only adds are overridden here, so removed rows fade out as in DefaultItemAnimator, whereas
     * the library's SlideInDownAnimator slides them upward out of view while they fade.
     */
    public SlideInDownAnimator() {
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        View view = holder.itemView;
        // A row starts a quarter of its height above its place here, while the library's
        // SlideInDownAnimator starts it a full row height above.
        view.setTranslationY(-view.getHeight() * 0.25f);
        view.setAlpha(0f);
        mPendingAdds.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        if (mPendingAdds.isEmpty()) {
            return;
        }
        List<RecyclerView.ViewHolder> adds = new ArrayList<>(mPendingAdds);
        mPendingAdds.clear();
        for (final RecyclerView.ViewHolder holder : adds) {
            final View view = holder.itemView;
            mRunningAdds.add(holder);
            view.animate().translationY(0f).alpha(1f).setDuration(getAddDuration())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            dispatchAddStarting(holder);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            reset(view);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.animate().setListener(null);
                            if (mRunningAdds.remove(holder)) {
                                dispatchAddFinished(holder);
                                dispatchFinishedWhenDone();
                            }
                        }
                    }).start();
        }
    }

    private static void reset(View view) {
        view.setTranslationY(0f);
        view.setAlpha(1f);
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        if (mPendingAdds.remove(item)) {
            reset(view);
            dispatchAddFinished(item);
        }
        if (mRunningAdds.contains(item)) {
            view.animate().cancel();
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdds)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        mPendingAdds.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !mPendingAdds.isEmpty() || !mRunningAdds.isEmpty() || super.isRunning();
    }
}
