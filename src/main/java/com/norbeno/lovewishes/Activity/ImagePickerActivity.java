/*
 * Requests camera and image permissions, receives a captured or picked image through
 * onActivityResult, and sends it to the uCrop screen. It returns the cropped image's Uri in the
 * "path" extra, or a cancelled result. onCreate reads the crop options from the launching intent
 * into instance fields, and startCrop later copies them into the uCrop extras. Request code 0
 * rebuilds the camera image Uri from the static cameraFileName, so that name must be set before
 * the camera returns.
 */
package com.norbeno.lovewishes.Activity;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.norbeno.lovewishes.R;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

import app.mainui.ImagePickerPermissionListener;

public class ImagePickerActivity extends AppCompatActivity {

    public static final String TAG = ImagePickerActivity.class.getSimpleName();
    /**
     * Read in onCreate; 0 takes the first permission branch, and any other value, including a
     * missing extra, takes the second.
     */
    public static final String INTENT_OPTION = "image_picker_option";
    public static final String INTENT_ASPECT_RATIO_X = "aspect_ratio_x";
    public static final String INTENT_ASPECT_RATIO_Y = "aspect_ratio_Y";
    public static final String INTENT_LOCK_ASPECT_RATIO = "lock_aspect_ratio";
    public static final String INTENT_IMAGE_COMPRESSION_QUALITY = "compression_quality";
    public static final String INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT = "set_bitmap_max_width_height";
    public static final String INTENT_BITMAP_MAX_WIDTH = "max_width";
    public static final String INTENT_BITMAP_MAX_HEIGHT = "max_height";
    /**
     * getCameraImageUri rebuilds the camera Uri from this name when request code 0 returns.
     */
    public static String cameraFileName;  //'static' means that variable declaration is shared between elements
    public boolean lockAspectRatio = false;
    public boolean setBitmapMaxSize = false;
    /**
     * Defaults used when the intent lacks the matching extra: a 16:9 ratio, 1000 px limits and
     * quality 80.
     */
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    public int maxWidth = 1000;
    public int maxHeight = 1000;
    public int compressionQuality = 80;

    /**
     * Looks up the source's display name, makes a cache-dir file of that name the crop output, and
     * launches UCropActivity under request code 69.
     */
    public final void startCrop(Uri uri) {

        File mFolder = getCacheDir();

        String mCursorString = null;
        // query may return null; then no name is found and the crop is cancelled.
        Cursor mReturnCursor = getContentResolver().query(uri, null, null, null, null);

        if (mReturnCursor != null) {
            int mNameIndex = mReturnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // A column index of -1 means the provider has no display name column.
            if (mNameIndex >= 0 && mReturnCursor.moveToFirst()) {
                mCursorString = (mReturnCursor.getString(mNameIndex));
            }
            mReturnCursor.close();
        }

        // The display name comes from the content provider. It is reduced to its last component
        // and must resolve directly inside the cache folder, otherwise the crop is cancelled, as
        // it is when the provider gives no name.
        File destinationFile = mCursorString == null ? null : resolveInFolder(mFolder, mCursorString);
        if (destinationFile == null) {
            finishWithCancel();
            return;
        }

        Uri destinationUri = Uri.fromFile(destinationFile);

        Bundle mUCropBundler = new Bundle();

        mUCropBundler.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality);

        mUCropBundler.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.action_bar_color));
        // The light status bar flag exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mUCropBundler.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(this, R.color.action_bar_color));


        // Aspect ratio extras are only sent when the ratio is locked.
        if (lockAspectRatio) {

            float x = aspectRatioX;
            float y = aspectRatioY;

            mUCropBundler.putFloat("com.yalantis.ucrop.AspectRatioX", x);
            mUCropBundler.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        }

        if (setBitmapMaxSize) {

            int x = maxWidth;
            int y = maxHeight;

            mUCropBundler.putInt("com.yalantis.ucrop.MaxSizeX", x);
            mUCropBundler.putInt("com.yalantis.ucrop.MaxSizeY", y);

        }

        // Launch the crop screen
        Intent mIntent = new Intent();
        Bundle mExtras = new Bundle();
        mExtras.putParcelable("com.yalantis.ucrop.InputUri", uri);
        mExtras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        mExtras.putAll(mUCropBundler);
        mIntent.setClass(this, UCropActivity.class);
        mIntent.putExtras(mExtras);
        // onActivityResult matches request code 69 to handle the crop result.
        startActivityForResult(mIntent, 69);
    }

    /**
     * Keeps only the last path component, so "a/../b.jpg" becomes "b.jpg". Returns the file only
     * if its canonical parent equals the canonical folder, so a name like ".." yields null, as
     * does an IOException.
     */
    private static File resolveInFolder(File folder, String name) {
        File file = new File(folder, new File(name).getName());
        try {
            File parent = file.getCanonicalFile().getParentFile();
            if (parent != null && parent.equals(folder.getCanonicalFile())) {
                return file;
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot resolve file: " + e);
        }
        return null;
    }

    /**
     * Creates the camera subfolder of the external cache dir if missing. Gets a content Uri
     * through the FileProvider whose authority is the package name plus ".provider"; getUriForFile
     * throws IllegalArgumentException if no such provider is declared.
     */
    public final Uri getCameraImageUri(String fileName) {

        File mFolder = new File(getExternalCacheDir(), "camera");
        if (!mFolder.exists()) {
            mFolder.mkdirs();
        }

        File mFile = new File(mFolder, fileName);
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", mFile);
    }

    /**
     * Every failure and cancel path ends here, with RESULT_CANCELED and an empty intent.
     */
    public final void finishWithCancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 0 handles a camera capture, code 1 a picked image whose Uri is in the result
        // intent, and code 69 the crop.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Uri mImageUri = getCameraImageUri(cameraFileName);
                    startCrop(mImageUri);
                } else {
                    finishWithCancel();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    startCrop(intent.getData());
                } else {
                    finishWithCancel();
                }
                break;
            case 69:
                if (resultCode == RESULT_OK) {
                    if (intent == null) {
                        finishWithCancel();
                        return;
                    }

                    Intent mIntent = new Intent();

                    // The cropped output Uri goes back to the caller in the "path" extra.
                    final Uri resultUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    mIntent.putExtra("path", resultUri);

                    setResult(RESULT_OK, mIntent);
                    finish();
                } else {
                    // A failed crop comes back under this request code with result 96.
                    if (resultCode == 96) {
                        Log.e(TAG, "Crop error: " + intent.getSerializableExtra("com.yalantis.ucrop.Error"));
                    }
                    finishWithCancel();
                }
                break;

            case 96:
                final Throwable cropError = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
                Log.e(TAG, "Crop error: " + cropError);
                finishWithCancel();
                break;
            // Unknown request codes also cancel.
            default:
                finishWithCancel();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cancel);
        Intent mIntent = getIntent();
        // Without an intent, the activity shows a toast and returns without requesting
        // permissions.
        if (mIntent == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.something_wrong_string), Toast.LENGTH_LONG).show();
            return;
        }

        // Each option falls back to its field default when the extra is absent; the two flags
        // default to false.
        aspectRatioX = mIntent.getIntExtra(INTENT_ASPECT_RATIO_X, aspectRatioX);
        aspectRatioY = mIntent.getIntExtra(INTENT_ASPECT_RATIO_Y, aspectRatioY);
        compressionQuality = mIntent.getIntExtra(INTENT_IMAGE_COMPRESSION_QUALITY, compressionQuality);
        lockAspectRatio = mIntent.getBooleanExtra(INTENT_LOCK_ASPECT_RATIO, false);
        setBitmapMaxSize = mIntent.getBooleanExtra(INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, false);
        maxWidth = mIntent.getIntExtra(INTENT_BITMAP_MAX_WIDTH, maxWidth);
        maxHeight = mIntent.getIntExtra(INTENT_BITMAP_MAX_HEIGHT, maxHeight);

        int requestType = mIntent.getIntExtra(INTENT_OPTION, -1);
        if (requestType == 0) {
            // From API 33, READ_MEDIA_IMAGES replaces WRITE_EXTERNAL_STORAGE. The listener mode
            // encodes both choices: 0 and 1 for option 0, 2 and 3 otherwise, with the even mode on
            // newer APIs.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                        .withListener(new ImagePickerPermissionListener(this, 0)).check();
            } else {
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new ImagePickerPermissionListener(this, 1)).check();
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                        .withListener(new ImagePickerPermissionListener(this, 2)).check();
            } else {
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new ImagePickerPermissionListener(this, 3)).check();
            }
        }

    }

}
