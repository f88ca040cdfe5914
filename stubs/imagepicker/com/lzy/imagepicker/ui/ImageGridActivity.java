// Stand-in for ImagePicker (com.lzy.imagepicker): picking images, written from the app's callers.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Picks images with the device's own gallery (or camera) and answers the caller with
 * {@link ImagePicker#RESULT_CODE_ITEMS} and an ArrayList of {@link ImageItem} under
 * {@link ImagePicker#EXTRA_RESULT_ITEMS}; a cancelled pick answers RESULT_CANCELED.
 * <p>
 * Started with {@link #EXTRAS_TAKE_PICKERS} true it opens the camera. In multi mode the images
 * passed under {@link #EXTRAS_IMAGES} stay picked and the new ones follow, up to the select
 * limit. Each picked image is copied into the app's cache, so its path is a file the app can read
 * and upload. In single mode with crop on, the image is cropped as {@link ImagePicker} says.
 * Under Robolectric a test answers the started gallery or camera intent with a file or content
 * Uri (or, for the camera, a "data" Bitmap) and gets the items back here.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRAS_IMAGES = "IMAGES";

    private static final int REQUEST_PICK = 1001;
    private static final AtomicInteger FILE_COUNTER = new AtomicInteger();

    private ImagePicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        if (savedInstanceState == null) {
            startPicking(getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false));
        }
    }

    private void startPicking(boolean takePicture) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent request;
        if (takePicture) {
            request = camera;
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            if (imagePicker.isMultiMode() && imagePicker.getSelectLimit() > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            if (imagePicker.isShowCamera()) {
                request = Intent.createChooser(pick, "选择图片");
                request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } else {
                request = pick;
            }
        }
        try {
            startActivityForResult(request, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的图片应用", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (Uri uri : urisOf(data)) {
            ImageItem item = copyToCache(uri);
            if (item != null) {
                picked.add(item);
            }
        }
        if (picked.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            ImageItem item = saveBitmap((Bitmap) data.getExtras().get("data"), false);
            if (item != null) {
                picked.add(item);
            }
        }
        if (picked.isEmpty()) {
            Toast.makeText(this, "没有选中图片", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        ArrayList<ImageItem> result = new ArrayList<>();
        if (imagePicker.isMultiMode()) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItem> previous = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRAS_IMAGES);
            if (previous != null) {
                result.addAll(previous);
            }
            for (ImageItem item : picked) {
                if (!result.contains(item)) {
                    result.add(item);
                }
            }
            int limit = Math.max(1, imagePicker.getSelectLimit());
            while (result.size() > limit) {
                result.remove(result.size() - 1);
            }
        } else {
            ImageItem item = picked.get(0);
            if (imagePicker.isCrop()) {
                ImageItem cropped = crop(item);
                if (cropped != null) {
                    item = cropped;
                }
            }
            result.add(item);
        }
        Intent answer = new Intent();
        answer.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, answer);
        finish();
    }

    private static List<Uri> urisOf(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File pickerDir() {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) {
            return getCacheDir();
        }
        return dir;
    }

    private ImageItem copyToCache(Uri uri) {
        ContentResolver resolver = getContentResolver();
        String mimeType = resolver.getType(uri);
        String extension = null;
        if (mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        if (TextUtils.isEmpty(extension)) {
            extension = "jpg";
        }
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        File file = new File(pickerDir(), "IMG_" + System.currentTimeMillis() + "_" + FILE_COUNTER.incrementAndGet() + "." + extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        return itemOf(file, mimeType);
    }

    private ImageItem saveBitmap(Bitmap bitmap, boolean png) {
        File file = new File(pickerDir(), "IMG_" + System.currentTimeMillis() + "_" + FILE_COUNTER.incrementAndGet() + (png ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            file.delete();
            return null;
        }
        return itemOf(file, png ? "image/png" : "image/jpeg");
    }

    private ImageItem crop(ImageItem item) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, bounds);
        int longest = Math.max(imagePicker.getOutPutX(), imagePicker.getOutPutY());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= longest
                && bounds.outHeight / (options.inSampleSize * 2) >= longest) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(item.path, options);
        if (source == null) {
            return null;
        }
        boolean circle = imagePicker.getStyle() == CropImageView.Style.CIRCLE && !imagePicker.isSaveRectangle();
        Bitmap cropped = CropImageView.cropCenter(source, imagePicker.getFocusWidth(), imagePicker.getFocusHeight(),
                imagePicker.getOutPutX(), imagePicker.getOutPutY(), imagePicker.getStyle(), imagePicker.isSaveRectangle());
        return saveBitmap(cropped, circle);
    }

    private static ImageItem itemOf(File file, String mimeType) {
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.mimeType = mimeType;
        item.addTime = System.currentTimeMillis();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, bounds);
        item.width = Math.max(0, bounds.outWidth);
        item.height = Math.max(0, bounds.outHeight);
        return item;
    }
}
