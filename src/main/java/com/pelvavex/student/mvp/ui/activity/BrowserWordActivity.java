/*
 * Shows a remote document inside a TbsReaderView and caches it as a local file in the public
 * Downloads directory. initData derives a cache file name from the title and attaches the reader.
 * Each onStart then asks for storage permission. With permission, an existing cached file is
 * opened at once; otherwise a DownloadManager job is enqueued. A ContentObserver on the download
 * provider refreshes the progress bar and opens the file once the job succeeds. If permission is
 * refused, a dialog offers the app's system settings page or closes the screen. onDestroy stops
 * the reader and releases the observer.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.Md5Utils;
import com.pelvavex.student.component.BrowserWordComponentImpl;
import com.pelvavex.student.di.module.SearchModule;
import com.pelvavex.student.mvp.contract.SearchContract;
import com.pelvavex.student.mvp.presenter.PlainPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.b.CustomDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;

import io.reactivex.functions.Consumer;

import java.io.File;

public class BrowserWordActivity extends com.jess.arms.base.BaseActivity<PlainPresenter> implements SearchContract.SearchView,TbsReaderView
        .ReaderCallback {

    /**
     * Start.
     *
     * @param context the context
     */
    public static void start(Context context,String fileUrl,String title) {
        // These extra keys must match the ones initData reads. The title should end in an
        // extension after its last dot, because both the cache file name and the reader's file
        // type come from it.
        Intent intent = new Intent(context, BrowserWordActivity.class);
        intent.putExtra("fileUrl",fileUrl);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Created in initData and filled by openFile. onDestroy calls onStop on it, so initData must
     * have run before the activity is destroyed.
     */
    private TbsReaderView readerView;

    private DownloadManager downloadManager;
    /**
     * The id returned by enqueue. It is the only row updateDownloadProgress queries.
     */
    private long downloadId;
    /**
     * Non-null from the first startDownload call on. It stops a second download from being
     * enqueued and tells onDestroy whether an observer has to be unregistered.
     */
    private DownloadObserver downloadObserver;
    private String fileUrl;
    private String title;
    /**
     * The name under the public Downloads directory. Whether that file exists decides between
     * opening it and downloading it.
     */
    private String fileName;

    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.titleCTB)
    CommonTitleBar mTitleCTB;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        BrowserWordComponentImpl.newBuilder()
                .appComponent(appComponent)
                .module(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_browser_word;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fileUrl=getIntent().getStringExtra("fileUrl");
        title=getIntent().getStringExtra("title");
        // Example: the title "notes.docx" gives ".docx", so fileName is Md5Utils.md5("notes.docx")
        // + ".docx". The dot is kept here and stripped later by getFileExtension.
        String fileFormat = title.substring(title.lastIndexOf("."));
        fileName=Md5Utils.md5(title) + fileFormat;
        mTitleCTB.setTitleText(title);
        readerView = new TbsReaderView(this, this);
        RelativeLayout rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        // The -1, -1 layout parameters are MATCH_PARENT for width and height, so the reader fills
        // rl_root.
        rlRoot.addView(readerView, new RelativeLayout.LayoutParams(-1, -1));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just once. When the user comes back from the settings page, the
        // check and the open-or-download step run again.
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach emits one Permission per requested name, and only one is
                        // requested here. A granted result goes straight to open-or-download.
                        if (permission.granted) {
                            Log.d(TAG, permission.name + " is granted.");
                            if (isFileDownloaded()) {
                                openFile();
                            } else {
                                startDownload();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                            showPermissionDialog();
                        } else {
                            Log.d(TAG, permission.name + " is denied.");
                            showPermissionDialog();
                        }
                    }
                });
    }

    private void showPermissionDialog() {

        new CustomDialog.Builder(this)
                .setTitle("申请权限")
                .setMessage((CharSequence) "该操作需要存储权限，是否去系统设置打开权限？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancelling closes the activity instead of leaving an empty reader on
                        // screen.
                        finish();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // start new Activity to grant the permission
                        Intent intent = new Intent();
                        // Opens this package's app-details page. NO_HISTORY and
                        // EXCLUDE_FROM_RECENTS keep that page out of the back stack and recents,
                        // so returning here passes through onStart again.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                })
                .create()
                .show();
    }

    private boolean isFileDownloaded() {
        File downloadedFile = getDownloadedFile();
        // A file already present under fileName is reused without being downloaded again.
        return downloadedFile.exists();
    }

    private File getDownloadedFile() {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    private void openFile() {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", getDownloadedFile().getPath());
        // Besides the document path, the reader is given the external storage root as its
        // temporary directory.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen receives the extension without the dot, such as "docx". openFile is called only
        // when preOpen returns true; otherwise the reader stays empty.
        boolean result = readerView.preOpen(getFileExtension(fileName), false);
        if (result) {
            readerView.openFile(bundle);
        }
    }

    private String getFileExtension(String name) {
        return name.substring(name.lastIndexOf(".") + 1);
    }

    private void startDownload() {
        // A download is already running for this activity, for example after a second onStart.
        // This keeps it from being enqueued twice.
        if (downloadObserver != null) {
            return;
        }
        downloadObserver = new DownloadObserver(new Handler());
        // The observer is registered before enqueue, so no early provider change is missed.
        // Passing true also reports changes on descendant URIs under my_downloads.
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                true, downloadObserver);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        // This destination resolves to the same path as getDownloadedFile, so a later start finds
        // the finished file and opens it directly.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.allowScanningByMediaScanner();
        // The system notification is hidden, so mProgressbar is the only progress display.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        downloadId = downloadManager.enqueue(request);
    }

    private void updateDownloadProgress() {
        // Looks up only the row for downloadId, so change notifications for other downloads just
        // reread this one.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int downloadedBytes = cursor.getInt(
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalBytes = cursor.getInt(
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int downloadStatus = cursor.getInt(
                        cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Example: 512 bytes of 2048 give 512 * 100 / 2048 = 25. Multiplying before
                // dividing keeps integer division from truncating the result to 0.
                int progress = downloadedBytes * 100 / totalBytes;
                mProgressbar.setProgress(progress);
                // The visibility check makes openFile run once. After the bar is hidden, later
                // change notifications for the same successful row only set the progress.
                if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus
                        && mProgressbar.getVisibility() == View.VISIBLE) {
                    mProgressbar.setVisibility(View.GONE);
                    openFile();
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even when getColumnIndexOrThrow throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        readerView.onStop();
        // Unregistered only if startDownload registered it. A cached open never creates an
        // observer.
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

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

    /**
     * killMyself() closes the activity.
     */
    @Override
    public void killMyself() {
        finish();
    }

    // Watches the download provider and refreshes the progress of the running download
    private class DownloadObserver extends ContentObserver {

        private DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Every provider change re-queries the download, whatever the URI.
            updateDownloadProgress();
        }
    }

}
