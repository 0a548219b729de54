/*
 * Tests the single quote screen, opened either as quote of the day by id or from a list with the
 * quotes passed in. Each test builds QuoteActivity with its mode extras and then clicks the
 * screen's action layouts. Through Robolectric shadows it checks the stored like, the clipboard,
 * permission requests, the share chooser and the sound player. The category picture is told apart
 * by the intrinsic width of its CircleDrawable: 96 for a category with its own picture, 80 for the
 * fallback.
 */
package com.norbeno.lovewishes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.norbeno.lovewishes.Activity.QuoteActivity;
import com.norbeno.lovewishes.Activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;

import app.ads.CircleDrawable;
import model.Quote;

/** The quote screen: both ways in, its picture, and its four actions. */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreenTest {
    @Before
    public void startHome() {
        Screens.freshStart();
    }

    /** Quote 2 is "Where you are, <b>home</b> begins." in Love. */
    static QuoteActivity quoteOfTheDay(int id) {
        // In "qteday" mode the id names a quote in the app's data, and the screen loads it
        // together with its category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteActivity.class)
                .putExtra("mode", "qteday").putExtra("id", id);
        return Robolectric.buildActivity(QuoteActivity.class, intent).setup().get();
    }

    @Test
    public void quoteOfTheDayIsLoadedByIdWithItsCategoryPicture() {
        QuoteActivity screen = quoteOfTheDay(2);
        assertEquals("Love", screen.categoryText.getText().toString());
        assertEquals("Where you are, home begins.", screen.quoteText.getText().toString());
        // Love has its own picture, which gives a circle 96 wide; the fallback below gives 80.
        assertEquals(96, ((CircleDrawable) screen.categoryImage.getDrawable()).getIntrinsicWidth());
        assertEquals("Like", screen.likeLabel.getText().toString());
        // The build signature does not match, so the screen closes itself after showing.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listModeShowsThePassedQuoteWithTheFallbackPicture() {
        Quote quote = new Quote();
        quote.text = "Written for the test";
        quote.categoryName = "No Picture";
        quote.liked = "1";
        ArrayList<Quote> quotes = new ArrayList<>();
        quotes.add(new Quote());
        quotes.add(quote);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteActivity.class)
                .putExtra("mode", "list").putExtra("id", 1).putExtra("array", quotes);
        QuoteActivity screen = Robolectric.buildActivity(QuoteActivity.class, intent).setup().get();
        assertEquals("Written for the test", screen.quoteText.getText().toString());
        // "No Picture" matches no category picture, so the fallback circle, 80 wide, is used.
        assertEquals(80, ((CircleDrawable) screen.categoryImage.getDrawable()).getIntrinsicWidth());
        // The passed quote's liked value of "1" sets both the button and the label.
        assertTrue(screen.likeButton.isLiked());
        assertEquals("Liked", screen.likeLabel.getText().toString());
    }

    @Test
    public void likeAndUnlikeAreStoredAndShownAgain() {
        QuoteActivity screen = quoteOfTheDay(2);
        screen.likeButton.performClick();
        // Stored as "1" under id 2, and read back by the fresh screen below.
        assertEquals("1", Screens.liked(screen, 2));
        assertEquals("Liked", screen.likeLabel.getText().toString());

        QuoteActivity again = quoteOfTheDay(2);
        assertTrue(again.likeButton.isLiked());
        // The favourite row toggles the same like as the button and stores "0".
        again.favoriteLayout.performClick();
        assertEquals("0", Screens.liked(screen, 2));
        assertFalse(again.likeButton.isLiked());
        assertEquals("Like", again.likeLabel.getText().toString());
    }

    @Test
    public void copyPutsThePlainQuoteOnTheClipboard() {
        QuoteActivity screen = quoteOfTheDay(2);
        screen.copyLayout.performClick();
        // The clipboard gets the plain text, with the stored quote's bold markup removed.
        assertEquals("Where you are, home begins.", Screens.clipboard(screen));
    }

    @Test
    public void shareAsksForThePermissionThenSharesTheCard() {
        QuoteActivity screen = quoteOfTheDay(2);
        // Share needs the media permission; without it the first click only asks for it.
        screen.shareLayout.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // When an explanation is due, its OK asks again.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        screen.shareLayout.performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This permission is needed", Screens.text(rationale, android.R.id.message));
        ShadowActivity.PermissionsRequest before = shadowOf(screen).getLastRequestedPermission();
        Screens.press(rationale, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(before, shadowOf(screen).getLastRequestedPermission());
        // OK on the rationale asks again with the screen's own requestCode.
        assertEquals(screen.requestCode, shadowOf(screen).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Once the permission is granted, the click opens a popup offering image share and text
        // share.
        screen.shareLayout.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.share_image));
        Uri stream = shadowOf(screen).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.norbeno.lovewishes.provider", stream.getAuthority());
        // The label stays hidden after an image share.
        assertEquals(View.INVISIBLE, screen.firstLabel.getVisibility());

        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.share_text));
        Intent text = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Text share appends a newline, a space and the store link to the plain text.
        assertEquals("Where you are, home begins.\n https://play.google.com/store/apps/details?id=com.norbeno.lovewishes",
                text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theSpeakerPlaysOnlyWhileTheSoundSettingIsOn() {
        // Every media source reports a length of 300 ms, so idling 300 ms below lets playback
        // complete.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Keeps the shadow of the newest player, so the player from each click can be told apart.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        QuoteActivity screen = quoteOfTheDay(2);
        screen.speakerLayout.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // Each player is released once it is done with.
        ShadowMediaPlayer played = player[0];
        // Once the clip's 300 ms have run, the player has been released and reaches END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ShadowMediaPlayer.State.END, played.getState());

        // Turning the sound switch off on a separate settings screen takes effect on the quote
        // screen's next click.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().soundSwitch.setChecked(false);
        screen.speakerLayout.performClick();
        // A new player is still created, but it ends up released instead of staying started.
        assertNotSame(played, player[0]);
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }
}
