/*
 * Shows a list of handouts, one row per item, with a title and a watch button. Pressing the button
 * opens a local copy of the document if one is found: names ending in ".pdf" go to one viewer and
 * everything else goes to another. When no copy exists, the row's position and item are handed to
 * the callback. The list and the callback are kept as passed in and are not copied or changed
 * here.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.ThirdViewUtil;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.utils.Md5Utils;
import com.pelvavex.student.app.utils.ResourceUtils;
import com.pelvavex.student.mvp.model.entity.PdfItemEntiy;
import com.pelvavex.student.mvp.ui.activity.BrowserActivity;
import com.pelvavex.student.mvp.ui.activity.BrowserWordActivity;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;

import java.io.File;
import java.util.List;

public class HandoutListAdapter extends RecyclerView.Adapter<HandoutListAdapter.ViewHolder> {
    /**
     * Kept as passed; may be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<PdfItemEntiy> items;
    /**
     * May be null; a click on a document with no local copy then does nothing.
     */
    private ItemCallback listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTV)
        TextView nameTV;
        @BindView(R.id.watchRCBTN)
        RoundCornerBorderButton watchBTN;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields against the inflated row, so nameTV and watchBTN are set
            // before onBindViewHolder uses them.
            ThirdViewUtil.bindTarget(this, itemView);
        }
    }

    public HandoutListAdapter(List<PdfItemEntiy> items, ItemCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_handout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (items != null && items.size() >= 0) {
            final PdfItemEntiy item = items.get(position);
            holder.nameTV.setText(item.getPdfTitle());

            holder.watchBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context is read from the row at click time, not at bind time.
                    final Context context = holder.itemView.getContext();
                    String objectName = item.getObjectName();
                    // A null or empty object name shows a toast and returns, so neither viewer nor
                    // callback is reached.
                    if (TextUtils.isEmpty(objectName)) {
                        ArmsUtils.makeText(context, "文件不存在！");
                        return;
                    }

                    if (objectName.endsWith(".pdf")) {
                        //先找本地
                        String cacheDir = DataHelper.getCacheFilePath(PelvavexApplication.getInstance().getApplicationContext());
                        // The cache path is the cache directory string followed by the MD5 of the
                        // object name, so the same object name always maps to the same cached
                        // file.
                        String pdfFilePath = cacheDir + Md5Utils.md5(objectName);
                        if (ResourceUtils.fileExists(pdfFilePath)) {
                            BrowserActivity.startWithTitle(context, pdfFilePath, item.getPdfTitle()+"");
                        } else if (listener != null) {
                            listener.onItemAction(position, item);
                        }
                    } else {
                        // other documents are looked up in the public Downloads folder
                        String pdfTitle = item.getPdfTitle();
                        // The extension comes from the object name's last dot, while the base name
                        // is the MD5 of the title. For example, "notes.docx" keeps ".docx", and a
                        // name with no dot gets no extension.
                        int dotIndex = objectName.lastIndexOf(".");
                        File file = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS), Md5Utils.md5(pdfTitle)+(dotIndex >= 0 ? objectName.substring(dotIndex) : ""));
                        if (file.exists()) {
                            BrowserWordActivity.start(context, file.getAbsolutePath(), pdfTitle+"");
                        } else if (listener != null) {
                            listener.onItemAction(position, item);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        if (items == null)
            return 0;
        return items.size();
    }
}
