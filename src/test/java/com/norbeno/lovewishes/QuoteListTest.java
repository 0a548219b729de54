/*
 * Tests the quote list fragment hosted in QuotesActivity: its two card kinds, likes, copy, edit,
 * share, save, background cycling and interstitial counting. Each test opens the activity for a
 * category, takes the QuoteListFragment from quotesContainer, and fetches a bound card holder by
 * scrolling the RecyclerView to it and idling the looper. Card buttons are clicked directly. Their
 * effects are read back from the like store through Screens.liked, the clipboard, the started
 * intents and the runtime permission requests. Saves are checked through a MediaProvider
 * registered under the MediaStore authority, which records what a save inserts and writes. In
 * Love, position 0 is a plain card and position 1 a picture card.
 */
package com.norbeno.lovewishes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.lovewishes.Activity.MakerActivity;
import com.norbeno.lovewishes.Activity.QuotesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import app.quotes.ImageQuoteHolder;
import app.quotes.QuoteHolder;
import app.quotes.QuoteListFragment;
import model.Quote;

/** The quote list: its two card kinds and every card action, stored where the app keeps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteListTest {
    @Before
    public void startHome() {
        Screens.freshStart();
    }

    /**
     * A null category leaves out the extra, which makes the activity list every quote: 12, against
     * the 4 in Love.
     */
    static QuoteListFragment open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class);
        if (category != null) {
            intent.putExtra("category", category);
        }
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        // The fragment is looked up by its container id, so the activity must have added it during
        // setup.
        return (QuoteListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.quotesContainer);
    }

    static QuoteHolder card(QuoteListFragment list, int position) {
        RecyclerView view = (RecyclerView) list.getView();
        // Scrolling and idling the main looper lets the RecyclerView lay out and bind the row.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        view.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (QuoteHolder) view.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aCategoryListsOnlyItsQuotesAndNoCategoryListsAll() {
        QuoteListFragment love = open("Love");
        assertEquals(4, love.quotes.size());
        for (Quote quote : love.quotes) {
            assertEquals("Love", quote.categoryName);
        }
        assertEquals(12, open(null).quotes.size());
        // card() casts both rows to QuoteHolder, so ImageQuoteHolder is a subclass of it; the
        // plain card check must therefore also rule out the picture kind.
        assertTrue(card(love, 0) instanceof QuoteHolder && !(card(love, 0) instanceof ImageQuoteHolder));
        assertTrue(card(love, 1) instanceof ImageQuoteHolder);
    }

    @Test
    public void likesOnBothCardKindsAreStoredAndShownAgain() {
        QuoteListFragment list = open("Love");
        for (int position = 0; position < 2; position++) {
            Quote quote = list.quotes.get(position);
            QuoteHolder card = card(list, position);
            card.likeButton.performClick();
            // A like is stored as the string "1" under the quote's id, and the label switches at
            // once.
            assertEquals("1", Screens.liked(list.context, quote.id));
            assertEquals("Liked", card.likeText.getText().toString());

            // A freshly opened list reads the stored value back, so the liked state outlives the
            // screen; a second click stores "0".
            QuoteHolder reopened = card(open("Love"), position);
            assertTrue(reopened.likeButton.isLiked());
            reopened.likeButton.performClick();
            assertEquals("0", Screens.liked(list.context, quote.id));
            assertEquals("Like", reopened.likeText.getText().toString());
        }
    }

    @Test
    public void copyEditAndTheLinkOnPictureCards() {
        QuoteListFragment list = open("Love");
        // A plain card copies only its text; the card at position 3 appends an install line with
        // the store link after a newline and a tab.
        card(list, 2).copyButton.performClick();
        assertEquals("Two hearts, one slow dance, no music needed.", Screens.clipboard(list.context));
        card(list, 3).copyButton.performClick();
        assertEquals("Where you are, home begins.\nInstall This App from:\thttps://play.google.com/store/apps/details?id=com.norbeno.lovewishes",
                Screens.clipboard(list.context));

        // Edit starts the maker with the quote's stored markup intact, not the plain text the card
        // shows.
        card(list, 3).editButton.performClick();
        Intent maker = shadowOf(list.hostActivity).getNextStartedActivity();
        assertEquals(MakerActivity.class.getName(), maker.getComponent().getClassName());
        assertEquals("Where you are, <b>home</b> begins.", maker.getStringExtra("quote"));
    }

    @Test
    public void sharePopupSharesTheCardAsImageAndAsText() {
        QuoteListFragment list = open("Love");
        for (int position = 0; position < 2; position++) {
            card(list, position).menuButton.performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // The listener is called with the menu item itself, the same path a tap on that item
            // takes.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.share_image));
            // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, so the
            // real share is read from there.
            Intent image = shadowOf(list.hostActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = image.getParcelableExtra(Intent.EXTRA_STREAM);
            // The image is handed out through the app's FileProvider authority rather than as a
            // file path.
            assertEquals("com.norbeno.lovewishes.provider", stream.getAuthority());
            // After an image share the card's label stays hidden, read here on a freshly fetched
            // holder.
            assertEquals(View.INVISIBLE, card(list, position).label.getVisibility());

            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.share_text));
            Intent text = shadowOf(list.hostActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            // Text sharing appends a newline, a space and the store link to the quote's stored
            // text.
            assertEquals(list.quotes.get(position).text + "\n https://play.google.com/store/apps/details?id=com.norbeno.lovewishes",
                    text.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void saveAsksForThePermissionThenWritesAJpegThroughMediaStore() throws Exception {
        QuoteListFragment list = open("Love");
        // Without the permission, save asks for it instead of writing.
        card(list, 0).saveButton.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                shadowOf(list.hostActivity).getLastRequestedPermission().requestedPermissions);

        shadowOf(list.hostActivity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        card(list, 1).saveButton.performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission needed", Screens.text(rationale, androidx.appcompat.R.id.alertTitle));
        ShadowActivity.PermissionsRequest before = shadowOf(list.hostActivity).getLastRequestedPermission();
        Screens.press(rationale, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(before, shadowOf(list.hostActivity).getLastRequestedPermission());
        // The repeated request carries the fragment's own permissionRequestCode.
        assertEquals(list.permissionRequestCode, shadowOf(list.hostActivity).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Registering MediaProvider under MediaStore.AUTHORITY routes the app's MediaStore insert
        // and file open to it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The saved bytes land in this cache file, which openFile returns for every inserted row.
        MediaProvider.written = new File(list.context.getCacheDir(), "saved.jpg");
        for (int position = 0; position < 2; position++) {
            QuoteHolder card = card(list, position);
            card.saveButton.performClick();
            assertEquals("image/jpg", MediaProvider.inserted.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            byte[] bytes = Files.readAllBytes(MediaProvider.written.toPath());
            // The first two bytes, 0xFF 0xD8, are the JPEG start-of-image marker, so the card was
            // really compressed as a JPEG and not just labelled as one.
            assertTrue(bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
            assertEquals("Saved", card.saveText.getText().toString());
            // After a save the card shows "Saved" and its controls are visible again.
            assertEquals(View.VISIBLE, card.controlsView.getVisibility());

            // Bound again for another quote, the card reads "Save".
            ((RecyclerView) list.getView()).getAdapter().onBindViewHolder(card, position + 2);
            assertEquals("Save", card.saveText.getText().toString());
        }
    }

    /** MediaStore here: keeps the inserted row and the bytes written to it. (Robolectric's own refuses "image/jpg".) */
    public static final class MediaProvider extends ContentProvider {
        /**
         * These fields are static so the test can read what the app did after the provider
         * instance that Robolectric built has handled the call. They live beyond a single test.
         */
        static ContentValues inserted;
        static File written;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready; it has no setup to do.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the last insert is kept; each save overwrites it.
            inserted = values;
            // Appending row id 1 gives the app a row Uri that it can then open for writing.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every row maps to the one file in written, opened in the mode the caller asked for,
            // for example "w" for a write.
            return ParcelFileDescriptor.open(written, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void backgroundButtonCyclesTheTableAndHidesTheOverlayEveryFourth() {
        QuoteListFragment list = open("Love");
        QuoteHolder card = card(list, 1);
        int[] overlay = new int[5];
        for (int i = 0; i < 5; i++) {
            // Each click moves the card to the next background in the table; the first click gives
            // bg_color_1.
            card.backgroundButton.performClick();
            overlay[i] = card.overlayView.getVisibility();
            if (i == 0) {
                assertEquals(list.context.getColor(R.color.bg_color_1), ((ColorDrawable) card.quoteLayout.getBackground()).getColor());
            }
        }
        // The overlay is hidden on the fourth click only and shown again on the fifth, so it
        // disappears on every fourth background.
        assertArrayEquals(new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE}, overlay);
        // Starting at 39, one click wraps the fragment's index back to 0 instead of running past
        // the end.
        list.backgroundIndex = 39;
        card.backgroundButton.performClick();
        assertEquals(0, list.backgroundIndex);
    }

    @Test
    public void theInterstitialComesAfterTheStoredNumberOfActions() {
        // commit writes the settings at once, so the list sees ads switched on with an interval of
        // 3 when it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_setting", 0).edit()
                .putString("ad_status", "on").putString("ad_type", "startapp").putInt("interstitial_ad_interval", 3).commit();
        QuoteListFragment list = open("Love");
        QuoteHolder card = card(list, 0);
        card.copyButton.performClick();
        card.copyButton.performClick();
        // Two actions stay below the interval of 3, so no interstitial is shown yet.
        assertEquals(0, list.hostActivity.adManager.startAppInterstitial.shows);
        card.copyButton.performClick();
        assertEquals(1, list.hostActivity.adManager.startAppInterstitial.shows);
        // The third action shows the ad and resets actionCount to 0, so counting starts again for
        // the next ad.
        assertEquals(0, list.actionCount);
    }
}
