/*
 * Downloads files into the app cache folder with FileDownloader, driven by intents to an
 * IntentService. The static helpers startDownload and pauseDownload pack either a URL and file
 * name or a download id into an intent. onHandleIntent unpacks that intent on the service's worker
 * thread and either creates and starts a task or pauses one by id. Results go out on the default
 * EventBus as ItemState events: completion carries the file name and the success text, and an
 * error carries the failure message.
 */
package com.pelvavex.student.app.service;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.utils.DataHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.event.ItemState;
import com.pelvavex.student.app.utils.Md5Utils;

import org.simple.eventbus.EventBus;

public class DownIntentService extends IntentService {

    /**
     * These action and extra keys are private; the static helpers below are the only code here
     * that builds intents with them.
     */
    private static final String actionStartDown = "com.pelvavex.student.app.service.action.start.down";
    private static final String actionPauseDown = "com.pelvavex.student.app.service.action.pause.down";

    private static final String extraDownUrl = "com.pelvavex.student.app.service.extra.downurl";
    private static final String extraFileName = "com.pelvavex.student.app.service.extra.filename";
    private static final String extraDownId = "com.pelvavex.student.app.service.extra.down.id";

    /**
     * Holds the id returned by the most recently started task. pauseTask uses the id passed in the
     * intent, not this field.
     */
    private int downloadId;

    public DownIntentService() {
        super("DownIntentService");
    }

    /**
     * description: 开始下载
     */
    public static void startDownload(Context context, String downUrl) {
        // With no name given, the cache file is named by whatever Md5Utils.md5 returns for the
        // URL.
        startDownload(context, downUrl, Md5Utils.md5(downUrl));
    }

    /**
     * Saves into the cache folder under fileName. A handout is kept under the MD5 of its object
     * name, the name its list looks up.
     */
    public static void startDownload(Context context, String downUrl, String fileName) {
        Intent intent = new Intent(context, DownIntentService.class);
        intent.setAction(actionStartDown);
        intent.putExtra(extraDownUrl, downUrl);
        intent.putExtra(extraFileName, fileName);
        context.startService(intent);
    }

    /**
     * description: 暂停下载
     */
    public static void pauseDownload(Context context, int downId) {
        Intent intent = new Intent(context, DownIntentService.class);
        intent.setAction(actionPauseDown);
        intent.putExtra(extraDownId, downId);
        context.startService(intent);
    }

    /**
     * description: 处理下载请求
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (actionStartDown.equals(action)) {
                final String downUrl = intent.getStringExtra(extraDownUrl);
                final String fileName = intent.getStringExtra(extraFileName);
                downloadFile(downUrl, fileName);
            } else if (actionPauseDown.equals(action)) {
                // If the intent has no id, 0 is used and passed to pause unchanged.
                final int downId = intent.getIntExtra(extraDownId, 0);
                pauseTask(downId);
            }
        }
    }

    /**
     * description: 提交下载任务
     */
    private void downloadFile(String downUrl, String fileName) {
        BaseDownloadTask downloadTask = createDownloadTask(downUrl, fileName);
        // start() returns the task id, which is kept only in this field and is not returned to the
        // caller.
        downloadId = downloadTask.start();
    }

    /**
     * description: 暂停下载
     */
    private void pauseTask(int downloadId) {
        FileDownloader.getImpl().pause(downloadId);
    }

    private BaseDownloadTask createDownloadTask(String downUrl, final String fileName) {
        Application application = PelvavexApplication.getInstance();
        String cachePath = DataHelper.getCacheFilePath(application.getApplicationContext());
        // No separator is inserted between the two parts; for example, cache path /c/ and name abc
        // give /c/abc.
        String pathName = cachePath + fileName;
        // Passing false to setPath makes pathName the target file rather than a folder. Progress
        // is reported at most 300 times, and speed is updated no more often than every 400 ms.
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(downUrl)
                .setPath(pathName, false) //目标文件路径
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400);
        // Only error and completed do anything beyond calling super; the other overrides just
        // delegate.
        baseDownloadTask.setListener(new FileDownloadSampleListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                // The message comes from the task's stored cause, not from the e parameter, and it
                // goes into a failure ItemState that has no file name.
                Throwable throwable = task.getErrorCause();
                postResult(false, throwable.getMessage());
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                // The success event carries fileName, so a subscriber can tell which download
                // finished.
                EventBus.getDefault().post(new ItemState(true, "下载完成", fileName));
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                super.warn(task);
            }
        });
        return baseDownloadTask;
    }

    /**
     * Uses the two-argument ItemState, so no file name is attached.
     */
    private void postResult(boolean isSuccess, String msg) {
        ItemState itemState = new ItemState(isSuccess, msg);
        EventBus.getDefault().post(itemState);
    }
}
