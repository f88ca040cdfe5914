/*
 * Shows a list of SubClassEntity rows in a RecyclerView, each with the subclass name, time,
 * address, teacher name and avatar, plus two tap targets. inflateViewHolder also caches the app
 * component and image loader in fields that fillViewHolder and the click handlers use, so binding
 * relies on at least one holder having been created first. Tapping the phone icon asks for
 * confirmation and then opens the dialer with the teacher's number. Tapping the top area shows a
 * dialog with the class name, time and address.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.OssUrlUtils;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;
import com.pelvavex.student.mvp.ui.view.CircleImageView;
import com.pelvavex.student.mvp.ui.view.b.CustomDialog;

import java.util.List;

public class SubClassAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. getItemCount treats null as zero rows, and fillViewHolder indexes it
     * directly by adapter position.
     */
    private List<SubClassEntity> subClasses;
    /**
     * Filled in by inflateViewHolder, not the constructor, and null until the first holder is
     * created.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public SubClassAdapter(List<SubClassEntity> subClasses) {
        this.subClasses = subClasses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((ViewHolder) holder, position);
    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subclass, parent, false);
        // The cast needs the application object to be a com.jess.arms.base.App, or a
        // ClassCastException is thrown here.
        appComponent = ((com.jess.arms.base.App) view.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
       return new ViewHolder(view);
    }

    public void fillViewHolder(ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The row width is the screen width minus 36dp. For example, a 1080px screen at density 3
        // gives 1080 - 108 = 972px. This needs the item to already have layout params, which
        // inflating against the parent with attachToRoot false supplies.
        layoutParams.width = com.jess.arms.utils.ArmsUtils.getScreenWidth(holder.itemView.getContext()) - com.jess.arms.utils.ArmsUtils.dip2px(holder.itemView.getContext(), 36.0F);
        holder.itemView.setLayoutParams(layoutParams);

        final SubClassEntity entity = subClasses.get(position);
        holder.mSubTitleTV.setText(entity.getSubClassName());
        holder.mAddressTV.setText("地点：" + entity.getAddress() );
        holder.mNameTV.setText(entity.getTeacher());
        holder.mTimeTV.setText("时间：" + entity.getTime() );
        // The same fallback (appManager().getCurrentActivity(), or application() when that is null) gives the Context here and for
        // both dialogs below. Keep the three in step.
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                GlideImageConfig
                .builder()
                .url(OssUrlUtils.getPresignedUrl(entity.getBucketName(), entity.getHeadImgUrl(),holder.mTeacherCIV.getWidth()))
                .imageView(holder.mTeacherCIV)
                .errorPic(R.drawable.ic_hi_study_user)
                .build());

        // The listener captures this row's entity, so it is created again on every bind to follow
        // the recycled holder's new data.
        holder.mCallIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 new MaterialDialog
                         .Builder(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity())
                         .title((CharSequence) ("是否拨打老师电话\n" + entity.getTeacherTel()+"？"))
                         .negativeText("取消")
                         .positiveText("确定")
                         .onPositive(new MaterialDialog.SingleButtonCallback() {
                             @Override
                             public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                 // ACTION_DIAL only opens the dialer with the number filled in and
                                 // places no call. FLAG_ACTIVITY_NEW_TASK lets the start succeed
                                 // even when the context doing it is not an activity.
                                 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +  entity.getTeacherTel()));
                                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                 try {
                                     // If no app can handle the dial intent, the exception is
                                     // caught and the tap has no further effect.
                                     com.jess.arms.utils.ArmsUtils.startActivity(intent);
                                 } catch (ActivityNotFoundException e) {
                                 }
                             }
                         })
                         .build()
                         .show();
            }
        });

        holder.mTopLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels are prefixed to the time and address. A getter returning null prints as
                // "null" after its label, because StringBuilder appends null that way.
                StringBuilder timeTvbuilder = new StringBuilder();
                timeTvbuilder.append("上课时间：").append(entity.getTime());
                StringBuilder addressTvbuilder = new StringBuilder();
                addressTvbuilder.append("上课地点：").append(entity.getAddress());
                new CustomDialog.Builder(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity())
                        .setTitle(entity.getSubClassName())
                        .setMessage(timeTvbuilder.toString())
                        .setContent(addressTvbuilder.toString())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing is the dialog's only action, since only a positive
                                // button is set.
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return subClasses == null ? 0 : subClasses.size();
    }


    /**
     * Holds the row's seven views. The annotated ids match those looked up in
     * SubClassAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subTitleTV)
        TextView mSubTitleTV;
        @BindView(R.id.timeTV)
        TextView mTimeTV;
        @BindView(R.id.addressTV)
        TextView mAddressTV;
        @BindView(R.id.teacherCIV)
        CircleImageView mTeacherCIV;
        @BindView(R.id.nameTV)
        TextView mNameTV;
        @BindView(R.id.callIV)
        ImageView mCallIV;
        @BindView(R.id.topLL)
        LinearLayout mTopLL;

        public ViewHolder(View itemView) {
            super(itemView);
            com.jess.arms.utils.ThirdViewUtil.bindTarget(this, itemView);
        }
    }
}
