/*
 * Drives the image picker activity from start to finish under Robolectric with native graphics, so
 * the picked files are real bitmaps that the crop screen decodes and writes. Each test opens the
 * picker for the gallery with a locked 1:1 aspect ratio. It then plays the other screens by hand:
 * it reads the intent the picker started, builds or skips that screen, and feeds the result back
 * with receiveResult. The expected path is a permission check, a gallery pick with request code 1,
 * and a crop with request code 69. It ends with a result intent that carries the cropped file
 * under "path"; each other ending shown is RESULT_CANCELED.
 */
package com.norbeno.lovewishes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.karumi.dexter.DexterActivity;
import com.norbeno.lovewishes.Activity.ImagePickerActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The image picker: permissions through Dexter, the gallery pick, the crop, and each way out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {
    @Before
    public void startHome() {
        Screens.freshStart();
    }

    /** Opens the gallery picker as the maker does, with a square crop. */
    static ImagePickerActivity openGalleryPicker() {
        // Option 1 sends the picker to the gallery, as grantedGallery's ACTION_PICK check
        // confirms. The lock flag and the 1 by 1 ratio make the crop square, so a 300 by 120
        // picture comes back 120 by 120.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.INTENT_OPTION, 1)
                .putExtra(ImagePickerActivity.INTENT_LOCK_ASPECT_RATIO, true)
                .putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_X, 1)
                .putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_Y, 1);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        // Idling the main looper lets any work the picker posted during setup run, so its started
        // intents are in place when the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** With everything granted Dexter reports at once and the gallery opens. */
    static ShadowActivity.IntentForResult grantedGallery(ImagePickerActivity picker) {
        // Only the gallery intent is expected here; the asserts fail the test if the picker opened
        // anything else for a result first.
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(1, gallery.requestCode);
        return gallery;
    }

    @Test
    public void aGrantedGalleryPickIsCroppedAndReturnedUnderPath() throws Exception {
        // Granting both permissions up front lets Dexter answer at once without its own screen,
        // which the denied test has to drive instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ImagePickerActivity picker = openGalleryPicker();
        ShadowActivity.IntentForResult gallery = grantedGallery(picker);

        // The picked file is exposed through the app's FileProvider authority, so the picker
        // receives a content Uri rather than a file path.
        Uri picked = FileProvider.getUriForFile(picker, "com.norbeno.lovewishes.provider", Screens.picture(300, 120));
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // Building the crop activity from the started intent lets the crop really run; its stored
        // result code and intent are then passed back to the picker as if that screen had
        // finished.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Decoding the file behind the "path" Uri proves the cropped bytes were written; 120 by
        // 120 is the 300 by 120 source cut to its shorter side.
        Uri path = shadowOf(picker).getResultIntent().getParcelableExtra("path");
        Bitmap cropped = BitmapFactory.decodeFile(path.getPath());
        assertEquals(120, cropped.getWidth());
        assertEquals(120, cropped.getHeight());
    }

    @Test
    public void aDeniedPermissionEndsAsCancelled() {
        ImagePickerActivity picker = openGalleryPicker();
        // Dexter asks from its own screen.
        Intent dexterIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Dexter requests both permissions in one call, in the order the picker listed them.
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, asked.requestedPermissions);
        // Answering camera granted and media denied checks that a single refusal is enough to
        // cancel the whole pick.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Idling lets the picker react to Dexter's answer before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void aCancelledPickOrCropEndsAsCancelled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ImagePickerActivity picker = openGalleryPicker();
        // A cancelled gallery pick comes back with no data intent; the picker must finish
        // cancelled without starting the crop.
        shadowOf(picker).receiveResult(grantedGallery(picker).intent, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

        ImagePickerActivity second = openGalleryPicker();
        Uri picked = FileProvider.getUriForFile(second, "com.norbeno.lovewishes.provider", Screens.picture(10, 10));
        shadowOf(second).receiveResult(grantedGallery(second).intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The next intent started for a result is the crop; cancelling it still leaves a non-null
        // result intent on the picker, which the assert below holds to.
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
        assertNotNull(shadowOf(second).getResultIntent());

        // A pick whose provider gives no name is not cropped.
        ImagePickerActivity third = openGalleryPicker();
        shadowOf(third).receiveResult(grantedGallery(third).intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nowhere/picture/7")));
        assertTrue(third.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(third).getResultCode());
    }
}
