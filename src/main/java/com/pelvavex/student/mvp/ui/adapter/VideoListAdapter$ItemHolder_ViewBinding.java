/*
 * Connects a VideoListAdapter.ItemHolder to its row view. The constructor looks up five views by
 * id in source and stores them in the holder's fields, and unbind clears them again. The string
 * given with each id names the field in the error raised when that view is missing. unbind works
 * once, because it nulls target and a second call throws IllegalStateException.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class VideoListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ItemHolder target;

  @UiThread
  public VideoListAdapter$ItemHolder_ViewBinding(VideoListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.contentRL, "field 'mView'");
    // findRequiredViewAsType also casts the found view to the given class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPlayCountTV = Utils.findRequiredViewAsType(source, R.id.playCountTV, "field 'mPlayCountTV'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.leftIMG, "field 'mImageView'", ImageView.class);
    target.mVideoTimeTV = Utils.findRequiredViewAsType(source, R.id.videoTimeTV, "field 'mVideoTimeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitle = null;
    target.mPlayCountTV = null;
    target.mImageView = null;
    target.mVideoTimeTV = null;
  }
}
