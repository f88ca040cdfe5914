/*
 * Renders the options of one choice question, each as a lettered circle plus HTML or rich-text
 * content. Each circle's drawable and colors come from the subject's right answers, the user's
 * answers and the excluded options. Options are matched against these by their 1-based index as a
 * string, and reviewMode and mode decide which of the three applies. Text and circle size follow
 * FontSizeSettings. Tapping an image in rich-text content opens that image in
 * ImageViewSmoothActivity.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.manager.FontSizeSettings;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ImageViewSmoothActivity;
import com.pelvavex.student.mvp.ui.view.LineTextView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ChoiceAdapter extends BaseListAdapter<String> implements AppConstants{

  /**
   * Labels are picked directly by option index, covering positions 0 to 12.
   */
  private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"};
  private SubjectEntity subject;
  private int mode;
  private boolean reviewMode = false;

  /**
   * Switches between showing correct answers and showing the user's own choices; the full redraw
   * restyles every option.
   */
  public void setReviewMode(boolean reviewMode) {
    this.reviewMode = reviewMode;
    notifyDataSetChanged();
  }

  public ChoiceAdapter(SubjectEntity subject, int mode, List<String> options, Context context) {
    super(context);
    this.subject = subject;
    this.mode = mode;
    if (options != null) {
      items.addAll(options);
    }
    // Mode 3 starts in review, overriding the false default.
    if (mode == 3) {
      reviewMode = true;
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ChoiceViewHolder holder = null;
    if (convertView == null) {
      holder = new ChoiceViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false);
      holder.positionTV = (LineTextView) convertView.findViewById(R.id.tv_choice_pos);
      holder.contentTV = (TextView) convertView.findViewById(R.id.tv_choice_content);
      convertView.setTag(holder);
    } else {
      holder = (ChoiceViewHolder) convertView.getTag();
    }
    // The text color and setIsShow are reset first because a recycled row may still carry the
    // gray, marked styling of an excluded option.
    holder.contentTV.setTextColor(context.getResources().getColor(R.color.exercise_text_color));
    holder.positionTV.setIsShow(false);
    // For example, the third option (position 2) is matched as "3".
    String selectPosition = "" + (position + 1);
    // In review, a right answer always shows as correct even if the user also picked it; only the
    // user's other picks show as errors, and all remaining options are dimmed.
    if (reviewMode) {
      if (subject.questionInfo.rightAnswers.contains(selectPosition)) {
        holder.positionTV.setBackgroundResource(R.drawable.circle_choice_correct);
        holder.positionTV.setTextColor(context.getResources().getColor(R.color.white));
      } else if (subject.userAnswer.contains(selectPosition)) {
        holder.positionTV.setBackgroundResource(R.drawable.circle_choice_error);
        holder.positionTV.setTextColor(context.getResources().getColor(R.color.white));
      } else {
        holder.positionTV.setBackgroundResource(R.drawable.circle_choice_exclude);
        holder.positionTV.setTextColor(context.getResources().getColor(R.color.light_gray));
      }
    } else {
      // Outside review, mode 5 dims every option whatever the user picked.
      if (mode == 5) {
        holder.positionTV.setBackgroundResource(R.drawable.circle_choice_exclude);
        holder.positionTV.setTextColor(context.getResources().getColor(R.color.light_gray));
      } else {
        // A selected option takes precedence over an excluded one; only excluded options also gray
        // their content text and call setIsShow(true).
        if (subject.userAnswer.contains(selectPosition)) {
          holder.positionTV.setBackgroundResource(R.drawable.circle_choice_selected);
          holder.positionTV.setTextColor(context.getResources().getColor(R.color.white));
        } else if (subject.exclude.contains(selectPosition)) {
          holder.positionTV.setBackgroundResource(R.drawable.circle_choice_exclude);
          holder.positionTV.setTextColor(context.getResources().getColor(R.color.light_gray));
          holder.contentTV.setTextColor(context.getResources().getColor(R.color.light_gray));
          holder.positionTV.setIsShow(true);
        } else {
          holder.positionTV.setBackgroundResource(R.drawable.circle_choice_unselected);
          holder.positionTV.setTextColor(context.getResources().getColor(R.color.exercise_choice_blue_color));
        }
      }
    }
    float fontSize = FontSizeSettings.getFontSize();
    holder.contentTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    String choiceText = items.get(position);
    if (!TextUtils.isEmpty(choiceText)) {
      // Content with an img tag goes through RichText so its images load and respond to taps;
      // other content is parsed with Html.fromHtml.
      if (choiceText.contains("<img")) {
        com.zzhoujay.richtext.RichText.from(items.get(position)).imageClick(richTextListener).scaleType(6).into(holder.contentTV);
      } else {
        holder.contentTV.setText(Html.fromHtml(items.get(position)));
      }
    } else {
      // Empty content is cleared explicitly so a recycled row does not keep an earlier option's
      // text.
      holder.contentTV.setText("");
    }
    holder.positionTV.setText(letters[position]);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.positionTV.getLayoutParams();
    // Width and height are both the font size plus 40, e.g. a font size of 40 gives an 80 by 80
    // circle.
    params.width = params.height = FontSizeSettings.getFontSize() + 40;
    holder.positionTV.setLayoutParams(params);
    holder.positionTV.setPadding(0, 0, 0, AutoUtils.getPercentWidthSize(8));
    holder.positionTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    return convertView;
  }

  /**
   * RichText passes the content's image URLs and the tapped index; the URL at that index goes to
   * the viewer as "picUrl".
   */
  private com.zzhoujay.richtext.callback.OnImageClickListener richTextListener = new com.zzhoujay.richtext.callback.OnImageClickListener() {
    @Override
    public void imageClicked(List<String> urls, int position) {
      Intent intent = new Intent(context, ImageViewSmoothActivity.class);
      intent.putExtra("picUrl", urls.get(position));
      com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }
  };

  static class ChoiceViewHolder {
    public LineTextView positionTV;
    public TextView contentTV;
  }
}
