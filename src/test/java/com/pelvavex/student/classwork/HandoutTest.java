/*
 * Robolectric tests for the class tab's handout lists and the files they download, run against the
 * test server that AppRun starts once for the class. A PDF handout is first previewed from its
 * server URL, then fetched into the app cache by the downloader service, and on a later tap it
 * opens from that cache without asking for a download address again. A document handout goes
 * through the system DownloadManager into the public Downloads folder, then opens in the reader.
 * The helpers chain in order: classTab, then handouts, then watch, then download; download needs
 * the start intent that watch queued.
 */
package com.pelvavex.student.classwork;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.utils.DataHelper;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.service.DownIntentService;
import com.pelvavex.student.app.utils.Md5Utils;
import com.pelvavex.student.mvp.ui.activity.BrowserActivity;
import com.pelvavex.student.mvp.ui.activity.BrowserWordActivity;
import com.pelvavex.student.mvp.ui.activity.CacheManagerActivity;
import com.pelvavex.student.mvp.ui.activity.HandoutListActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.PDFActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static com.pelvavex.student.classwork.ClassWorkTest.count;
import static com.pelvavex.student.classwork.ClassWorkTest.findText;
import static com.pelvavex.student.classwork.ClassWorkTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: handouts of the class tab, their downloads, and the cached files. */
@RunWith(RobolectricTestRunner.class)
public class HandoutTest {

    /**
     * Paths relative to the server: the tests put baseUrl plus "files/" in front to get the
     * download URL, and the MD5 of PDF names the cached file in download().
     */
    private static final String PDF = "handouts/201/verbal.pdf";
    private static final String DOC = "handouts/201/quant.docx";

    /**
     * Runs once for the whole class; each test then signs in again with AppRun.signIn.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void pdfHandoutDownloadsIntoTheCacheAndOpensFromThere() throws IOException {
        HandoutListActivity handouts = handouts(AppRun.signIn(), R.id.resourseLL);
        RecyclerView list = handouts.findViewById(R.id.contentRV);
        // The shortcut passes sub-class 201 to the list, the same 201 that appears in both handout
        // paths.
        assertEquals(201, handouts.getIntent().getLongExtra(HandoutListActivity.SUBCLASS_ID_KEY, 0));
        assertTrue(AppRun.texts(handouts).contains("资料"));
        // Row 0 is the PDF and row 1 the document; every watch(list, 0 or 1) below relies on this
        // order.
        assertEquals(Arrays.asList("言语理解讲义.pdf", "数量关系讲义.docx"), rows(list));

        watch(list, 0);
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        AppRun.await("the preview", () -> shadowOf(handouts).peekNextStartedActivity() != null);
        Intent preview = shadowOf(handouts).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(AppRun.server.baseUrl() + "files/" + PDF, preview.getStringExtra("intent_url"));
        // The pages the PDF screens load, and pdf.js beside them, are in the built app.
        for (String page : new String[]{"pdfjs/web/viewer.html", "pdfjs/build/pdf.js", "index.html"}) {
            // open throws IOException when an asset is missing, which fails the test; close
            // releases the stream.
            handouts.getAssets().open(page).close();
        }
        File cached = download();
        // ISO-8859-1 maps each byte to one char, so binary content decodes without errors and the
        // "%PDF" header can be compared.
        assertTrue(new String(Files.readAllBytes(cached.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // Snapshot of the address requests: the second tap must open the cached file and leave
        // this count unchanged.
        long asked = count("GET c/resource/v2/downloadAddr");
        watch(list, 0);
        Intent again = shadowOf(handouts).getNextStartedActivity();
        assertEquals(cached.getPath(), again.getStringExtra("intent_url"));
        assertEquals("言语理解讲义.pdf", again.getStringExtra("intent_title_key"));
        assertEquals(asked, count("GET c/resource/v2/downloadAddr"));
    }

    @Test
    @Config(shadows = HandoutTest.DownloadProvider.class)
    public void documentHandoutIsDownloadedBySystemAndOpenedInTheReader() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // With storage granted the reader downloads straight away; the test at 149 leaves it out
        // and gets the permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HandoutListActivity handouts = handouts(AppRun.signIn(), R.id.resourseLL);
        RecyclerView list = handouts.findViewById(R.id.contentRV);
        watch(list, 1);
        BrowserWordActivity reader = AppRun.next(handouts, BrowserWordActivity.class);
        assertTrue(AppRun.texts(reader).contains("数量关系讲义.docx"));

        // The system's download service: fetches what was asked and reports it done.
        DownloadManager manager = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        long id;
        // One request is expected, so the first row's id is the reader's download.
        try (Cursor asked = manager.query(new DownloadManager.Query())) {
            assertTrue(asked.moveToFirst());
            id = asked.getLong(asked.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        assertEquals(AppRun.server.baseUrl() + "files/" + DOC, request.getUri().toString());
        // Unlike the PDF, the name here is the MD5 of the display title plus its ".docx"
        // extension, not the MD5 of the path.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Md5Utils.md5("数量关系讲义.docx") + ".docx");
        assertEquals(Uri.fromFile(file), request.getDestination());
        // The shadow only records requests, so the test fetches the bytes itself and writes them
        // where the request points.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        // The progress bar must still be showing while the download is unfinished, so that its
        // hiding at 137 proves completion.
        assertTrue(reader.findViewById(R.id.progressbar).isShown());
        request.setTotalSize(file.length());
        request.setBytesSoFar(file.length());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Setting status, size and bytes alone notifies nobody; this change on the download's own
        // URI is what the reader is expected to observe.
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + id), null);
        AppRun.await("the reader to open it", () -> !reader.findViewById(R.id.progressbar).isShown());
        // The server serves "Handout " followed by the path as the file body.
        assertEquals("Handout " + DOC, new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        long asked = count("GET c/resource/v2/downloadAddr");
        // A second tap on the downloaded document passes its local path as "fileUrl", asks for no
        // address, and leaves one system request.
        watch(list, 1);
        Intent again = shadowOf(handouts).getNextStartedActivity();
        assertEquals(file.getPath(), again.getStringExtra("fileUrl"));
        assertEquals(asked, count("GET c/resource/v2/downloadAddr"));
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void documentReaderWithoutStorageAsksAndClosesOnCancel() {
        HandoutListActivity handouts = handouts(AppRun.signIn(), R.id.resourseLL);
        // The storage permission is not granted here, so the reader asks for it with a dialog.
        watch(handouts.findViewById(R.id.contentRV), 1);
        BrowserWordActivity reader = AppRun.next(handouts, BrowserWordActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(ClassWorkTest.texts(dialog.getWindow().getDecorView()).contains("申请权限"));
        findText(dialog.getWindow().getDecorView(), "取消").performClick();
        // Cancelling the permission request finishes the reader.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void answersListRetriesAfterAFailedLoad() throws IOException {
        MainUiActivity main = classTab(AppRun.signIn());
        // The server goes down before the tap so the first load fails into the error view; the
        // @After serverUp restores it if an assertion fails first.
        ClassWorkTest.serverDown();
        main.findViewById(R.id.answerLL).performClick();
        HandoutListActivity answers = AppRun.next(main, HandoutListActivity.class);
        AppRun.await("the error view", () -> ClassWorkTest.visible(answers, R.id.view_load_error));
        new ClassWorkTest().serverUp();
        ClassWorkTest.aMomentLater();
        // Tapping the error view reloads, and this time the single answer file loads.
        answers.findViewById(R.id.view_load_error).performClick();
        AppRun.await("the answers", () -> rows(answers.findViewById(R.id.contentRV))
                .equals(Collections.singletonList("第一次模考答案.pdf")));
        assertTrue(AppRun.texts(answers).contains("讲义答案"));
    }

    @Test
    public void cacheManagerOpensACachedFileAndDeletesTheSelectedOnes() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainUiActivity main = AppRun.signIn();
        HandoutListActivity handouts = handouts(main, R.id.resourseLL);
        watch(handouts.findViewById(R.id.contentRV), 0);
        // Takes the preview start from the queue so it doesn't count as a later start.
        AppRun.await("the preview", () -> shadowOf(handouts).getNextStartedActivity() != null);
        File cached = download();
        main.findViewById(R.id.mineCTV).performClick();
        // The mine tab's views appear only after the tab opens, so the test waits for cacheLL.
        AppRun.await("the mine tab", () -> main.findViewById(R.id.cacheLL) != null);
        main.findViewById(R.id.cacheLL).performClick();
        CacheManagerActivity cache = AppRun.next(main, CacheManagerActivity.class);
        AppRun.await("the cached handout", () -> AppRun.texts(cache).contains(cached.getName()));
        View row = ClassWorkTest.rowOf(findText(cache.getWindow().getDecorView(), cached.getName())).findViewById(R.id.contentLL);

        // Outside edit mode a tap on the row opens the file.
        row.performClick();
        PDFActivity pdf = AppRun.next(cache, PDFActivity.class);
        ViewGroup web = pdf.findViewById(R.id.webView);
        // PDFActivity loads the bundled index.html with the cached path as its pdf parameter, in
        // the WebView that is child 0 of the webView container.
        AppRun.await("the file to load", () -> ("file:///android_asset/index.html?pdf=" + cached.getPath())
                .equals(shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl()));

        findText(cache.getWindow().getDecorView(), "编辑").performClick();
        // After "编辑" turns on edit mode, the delete button stays off until a row is selected.
        assertFalse(cache.findViewById(R.id.deleteBTN).isEnabled());
        // In edit mode the same tap selects the row instead of opening it; the button then shows
        // the count of selected rows.
        row.performClick();
        assertTrue(AppRun.texts(cache).contains("删除(1)"));
        cache.findViewById(R.id.deleteBTN).performClick();
        // Deletion finishes asynchronously, so the test waits for the file to disappear before
        // checking the list.
        AppRun.await("the file to go", () -> !cached.exists());
        assertFalse(AppRun.texts(cache).contains(cached.getName()));
    }

    @After
    public void serverUp() throws IOException {
        new ClassWorkTest().serverUp();
    }

    // ---- helpers ----

    /** The system's download list, whose sizes read as int as well (Robolectric's reads them as long only). */
    @Implements(DownloadManager.class)
    public static class DownloadProvider extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // A new wrapper for every query; when the caller closes it, the wrapped cursor closes
            // with it.
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getInt(int column) {
                    // Status keeps its int column; every other column is read as a long and
                    // narrowed, so a 4096-byte size read with getInt gives 4096.
                    return column == getColumnIndex(DownloadManager.COLUMN_STATUS) ? super.getInt(column) : (int) getLong(column);
                }
            };
        }
    }

    /** Opens the class tab once its sub-classes have loaded. */
    static MainUiActivity classTab(MainUiActivity main) {
        main.findViewById(R.id.classCTV).performClick();
        // The shortcuts act on the selected sub-class, so the tab counts as ready only when the
        // sub-class adapter has at least one item.
        AppRun.await("the sub-classes", () -> {
            RecyclerView subClasses = main.findViewById(R.id.subClassDSV);
            return subClasses != null && subClasses.getAdapter() != null && subClasses.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    /** Opens one of the class tab's handout lists, once the list has loaded. */
    static HandoutListActivity handouts(MainUiActivity main, int shortcut) {
        classTab(main).findViewById(shortcut).performClick();
        HandoutListActivity handouts = AppRun.next(main, HandoutListActivity.class);
        // The list counts as settled once resultLayout is hidden or the error view shows, so a
        // failed load (as at 165) also ends the wait.
        AppRun.await("the list", () -> !ClassWorkTest.visible(handouts, R.id.resultLayout) || ClassWorkTest.visible(handouts, R.id.view_load_error));
        return handouts;
    }

    static void watch(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so only rows
        // already on screen can be tapped.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.watchRCBTN).performClick();
        AppRun.await("the tap", () -> true);
    }

    /** Runs the download the app asked for, through the downloader service bound as the system binds it; gives the cached file. */
    static File download() {
        Application app = RuntimeEnvironment.getApplication();
        // The downloader service is created in the test's process and its binder is registered for
        // the SeparateProcessService component, so the app's bindService receives it.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        // The app's watch tap queued this start; Robolectric doesn't run started services, so the
        // test runs the intent itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownIntentService.class.getName(), start.getComponent().getClassName());
        // Flags 0 and start id 1 for the one command this service gets.
        Robolectric.buildIntentService(DownIntentService.class, start).create().startCommand(0, 1);
        // The cache directory path plus the MD5 of PDF, with no extension.
        File cached = new File(DataHelper.getCacheFilePath(app) + Md5Utils.md5(PDF));
        AppRun.await("the download", cached::exists);
        return cached;
    }
}
