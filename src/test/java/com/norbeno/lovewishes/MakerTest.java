/*
 * Exercises the quote maker activity through its public fields and the views it builds, under
 * Robolectric with native graphics so drawables and bitmaps are real. Most tests open the maker
 * with a quote that carries inline markup and click its views as a user would. Template thumbnails
 * swap the background of bottomLayout. A click on the quote text opens the style panel dialog,
 * whose seek bars and colour buttons write straight back into the maker. The picture cards start
 * ImagePickerActivity for a result. Dialogs are reached through ShadowDialog's latest-dialog
 * record, so each test reads a dialog right after the click that opens it.
 */
package com.norbeno.lovewishes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.norbeno.lovewishes.Activity.ImagePickerActivity;
import com.norbeno.lovewishes.Activity.MakerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import app.ads.GlideRequestManager;
import app.mainui.MakerHost;
import colorpicker.ColorPickerView;

/** The quote maker: templates, the style panel and its colour pickers, the picture pick and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerTest {
    /**
     * The quote extra carries HTML-style markup; the maker shows it as styled text, so its plain
     * string is "Hello you" without the tags.
     */
    static MakerActivity maker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerActivity.class).putExtra("quote", "Hello <i>you</i>");
        return Robolectric.buildActivity(MakerActivity.class, intent).setup().get();
    }

    static AlertDialog latestAlert() {
        // Casts whatever dialog was shown last; calling it after a step that last opened a
        // non-AlertDialog, such as the style panel, throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachTemplateBecomesTheQuotesBackground() {
        MakerActivity maker = maker();
        assertEquals("Hello you", maker.quoteText.getText().toString());
        // Each template click sets both the background and selectedPosition. Template 9 maps to
        // bg_color_17, not bg_color_9, so template numbers do not index the colours one to one.
        maker.templateLayout1.performClick();
        assertEquals(maker.getColor(R.color.bg_color_1), ((ColorDrawable) maker.bottomLayout.getBackground()).getColor());
        assertEquals(1, maker.selectedPosition);
        maker.templateLayout9.performClick();
        assertEquals(maker.getColor(R.color.bg_color_17), ((ColorDrawable) maker.bottomLayout.getBackground()).getColor());
        assertEquals(9, maker.selectedPosition);
        maker.templateLayout13.performClick();
        // From template 13 on the background is a bitmap, not a flat colour, so the ColorDrawable
        // cast used above would fail here.
        assertTrue(maker.bottomLayout.getBackground() instanceof BitmapDrawable);
        assertEquals(13, maker.selectedPosition);
    }

    @Test
    public void anImageIdOpensTheMakerOnThatBackground() {
        // An "image" extra picks the starting background by id: id 1 gives bg_color_11 on
        // backgroundImage, which is then shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerActivity.class).putExtra("quote", "Hi").putExtra("image", 1);
        MakerActivity maker = Robolectric.buildActivity(MakerActivity.class, intent).setup().get();
        assertEquals(maker.getColor(R.color.bg_color_11), ((ColorDrawable) maker.backgroundImage.getBackground()).getColor());
        assertEquals(View.VISIBLE, maker.backgroundImage.getVisibility());
    }

    @Test
    public void stylePanelSeekBarsSetEachPadding() {
        // As the drawer's row opens it: an empty quote that takes focus and typing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerActivity.class).putExtra("quote", "");
        MakerActivity maker = Robolectric.buildActivity(MakerActivity.class, intent).setup().get();
        // requestFocus must succeed for the key events below to reach the quote field.
        assertTrue(maker.quoteText.requestFocus());
        for (int key : new int[]{KeyEvent.KEYCODE_H, KeyEvent.KEYCODE_I}) {
            // Keys go in as down/up pairs without shift, so the text becomes lowercase "hi".
            maker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            maker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("hi", maker.quoteText.getText().toString());
        // Clicking the quote opens the style panel as a MakerHost dialog; its seek bars change the
        // maker's quote field live, with no OK step.
        maker.quoteText.performClick();
        MakerHost panel = (MakerHost) ShadowDialog.getLatestDialog();
        ((SeekBar) panel.findViewById(R.id.paddingLeftSeek)).setProgress(15);
        // Padding is twice the bar's progress: 15 gives 30 on the left, while the top keeps its
        // starting 20 until its own bar moves.
        assertEquals(30, maker.quoteText.getPaddingLeft());
        assertEquals(20, maker.quoteText.getPaddingTop());
        ((SeekBar) panel.findViewById(R.id.paddingTopSeek)).setProgress(5);
        ((SeekBar) panel.findViewById(R.id.paddingRightSeek)).setProgress(6);
        ((SeekBar) panel.findViewById(R.id.paddingBottomSeek)).setProgress(7);
        // Setting 5, 6 and 7 on the other three bars gives 10, 12 and 14, so each bar sets only
        // its own side.
        assertArrayEquals(new int[]{30, 10, 12, 14}, new int[]{maker.quoteText.getPaddingLeft(),
                maker.quoteText.getPaddingTop(), maker.quoteText.getPaddingRight(), maker.quoteText.getPaddingBottom()});
    }

    @Test
    public void colourPickersSetTheGradientLiveAndOkKeepsTheColour() {
        MakerActivity maker = maker();
        maker.quoteText.performClick();
        MakerHost panel = (MakerHost) ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.topColorButton).performClick();
        AlertDialog top = latestAlert();
        assertEquals("Choose color", Screens.text(top, androidx.appcompat.R.id.alertTitle));
        ColorPickerView picker = Screens.find(top.getWindow().getDecorView(), ColorPickerView.class);
        // Lays the picker out to 200 by 200 by hand so that the touch below has bounds to map onto
        // a colour.
        picker.layout(0, 0, 200, 200);
        long now = SystemClock.uptimeMillis();
        // A touch at the right edge, half way down, selects pure red; imageIndex follows at once,
        // before any button is pressed.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        assertEquals(picker.getSelectedColor(), maker.imageIndex);
        assertEquals(0xFFFF0000, maker.imageIndex);
        // Typing a hex value into the dialog's text field also updates the colour live, here to
        // 0xFF00FF00.
        Screens.find(top.getWindow().getDecorView(), EditText.class).setText("#FF00FF00");
        assertEquals(0xFF00FF00, maker.imageIndex);
        // The background is a two-colour gradient made of the top colour (imageIndex) and the
        // bottom colour (selectedColor).
        assertArrayEquals(new int[]{0xFF00FF00, maker.selectedColor}, ((GradientDrawable) maker.bottomLayout.getBackground()).getColors());
        // OK keeps the colour that was last previewed rather than resetting it.
        Screens.press(top, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFF00FF00, maker.imageIndex);

        // The bottom button drives selectedColor the same way, so after both dialogs the gradient
        // runs from green to blue.
        panel.findViewById(R.id.bottomColorButton).performClick();
        AlertDialog bottom = latestAlert();
        Screens.find(bottom.getWindow().getDecorView(), EditText.class).setText("#FF0000FF");
        Screens.press(bottom, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFF0000FF, maker.selectedColor);
        assertArrayEquals(new int[]{0xFF00FF00, 0xFF0000FF}, ((GradientDrawable) maker.bottomLayout.getBackground()).getColors());
    }

    @Test
    public void withoutPermissionThePickAsksForItWithTheRationaleWhenDue() {
        MakerActivity maker = maker();
        // Without the media permission a picture card asks for it directly, because no explanation
        // is due yet.
        maker.cardView1.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                shadowOf(maker).getLastRequestedPermission().requestedPermissions);

        // Once the package manager reports that an explanation should be shown, the next click
        // shows a rationale dialog instead of asking.
        shadowOf(maker.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        maker.cardView2.performClick();
        AlertDialog rationale = latestAlert();
        assertEquals("Permission needed", Screens.text(rationale, androidx.appcompat.R.id.alertTitle));
        assertEquals("This permission is needed", Screens.text(rationale, android.R.id.message));
        assertEquals("cancel", rationale.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ShadowActivity.PermissionsRequest before = shadowOf(maker).getLastRequestedPermission();
        // OK on the rationale makes a fresh request; assertNotSame proves that a new request was
        // recorded rather than the old one being read again.
        Screens.press(rationale, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(before, shadowOf(maker).getLastRequestedPermission());
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                shadowOf(maker).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aPickedPictureBecomesTheBackgroundThroughGlide() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MakerActivity maker = maker();
        assertEquals(View.GONE, maker.backgroundImage.getVisibility());
        // With permission granted, the second card opens the picker with option 0, and the first
        // card opens it with option 1 and request code 100.
        maker.cardView2.performClick();
        assertEquals(0, shadowOf(maker).getNextStartedActivityForResult().intent.getIntExtra(ImagePickerActivity.INTENT_OPTION, -1));
        maker.cardView1.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra(ImagePickerActivity.INTENT_OPTION, -1));
        assertEquals(100, pick.requestCode);

        // The picker's answer is a file Uri under "path"; the maker loads it into backgroundImage,
        // whose bitmap keeps the 40 pixel width of the 40 by 30 picture.
        shadowOf(maker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(Screens.picture(40, 30))));
        assertEquals(View.VISIBLE, maker.backgroundImage.getVisibility());
        assertEquals(40, ((BitmapDrawable) maker.backgroundImage.getDrawable()).getBitmap().getWidth());
        // Glide's retriever for this activity hands out the app's GlideRequestManager type.
        assertTrue(Glide.get(maker).getRequestManagerRetriever().get(maker) instanceof GlideRequestManager);
    }

    @Test
    public void backAsksBeforeClosing() {
        MakerActivity maker = maker();
        // Back does not close the maker at once; it shows a confirmation and leaves the activity
        // running until OK is pressed.
        maker.onBackPressed();
        AlertDialog close = latestAlert();
        assertEquals("Love Wishes", Screens.text(close, androidx.appcompat.R.id.alertTitle));
        assertEquals("Are you sure you want to Close", Screens.text(close, android.R.id.message));
        assertEquals("No", close.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(maker.isFinishing());
        Screens.press(close, DialogInterface.BUTTON_POSITIVE);
        assertTrue(maker.isFinishing());
    }
}
