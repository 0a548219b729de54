/*
 * Carries out the share-image and share-text popup menu actions for three sources chosen by mode:
 * 0 for the quote screen, where host is a QuoteActivity, and for list items 1 for a QuoteHolder
 * and any other value for an ImageQuoteHolder, where host is a MenuClickListener. Image sharing
 * renders the card view into a bitmap, turns it into a content Uri and sends it with a store link
 * through a chooser. Text sharing sends the quote's HTML as plain text plus the same link. The
 * list modes also call afterShare on the fragment.
 */
package app.mainui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.quotes.ImageQuoteHolder;
import app.quotes.MenuClickListener;
import app.quotes.QuoteHolder;
import app.quotes.QuoteListFragment;

import com.norbeno.lovewishes.Activity.QuoteActivity;
import com.norbeno.lovewishes.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    /**
     * Its runtime type must match mode, because every branch casts it without checking; a mismatch
     * throws ClassCastException on the first menu click.
     */
    public final Object host;

    public ShareMenuListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (mode) {
            // Sharing from the quote screen itself
            case 0: {
                // Every path of this inner switch returns, so case 0 never falls through into case
                // 1; other item ids return false, which leaves the click unhandled.
                switch (menuItem.getItemId()) {
                    case R.id.share_image:
                        ((QuoteActivity) host).firstLabel.setVisibility(View.VISIBLE);
                        // The label is shown only for the capture. An INVISIBLE view keeps its
                        // layout space, so drawing right after switching it to VISIBLE includes it
                        // without a new layout pass. The bitmap takes the layout's current size,
                        // so the layout must already be laid out, because a zero width or height
                        // makes createBitmap throw.
                        Bitmap bitmap = Bitmap.createBitmap(((QuoteActivity) host).favoriteLayout.getWidth(), ((QuoteActivity) host).favoriteLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        ((QuoteActivity) host).favoriteLayout.draw(new Canvas(bitmap));
                        Intent intent = new Intent("android.intent.action.SEND");
                        // A wildcard type is used because the intent carries both an image stream
                        // and a text extra.
                        intent.setType("*/*");
                        Uri uri = null;
                        try {
                            // The millisecond timestamp in the name gives each share its own file
                            // in the app's external pictures directory instead of overwriting the
                            // last one.
                            File file = new File(((QuoteActivity) host).getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wallpaper" + System.currentTimeMillis() + ".png");
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.close();
                            // FileProvider exposes the private file as a content Uri that the
                            // receiving app can read; the authority must match a FileProvider
                            // registered for this app, or the call throws
                            // IllegalArgumentException.
                            uri = FileProvider.getUriForFile((QuoteActivity) host, "com.norbeno.lovewishes.provider", file);
                        } catch (FileNotFoundException e) {
                            // On a write failure the error is only printed and uri stays null, so
                            // the share below still starts, with a null stream extra.
                            e.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + ((QuoteActivity) host).getPackageName());
                        ((QuoteActivity) host).startActivity(Intent.createChooser(intent, "Premium Quotes"));
                        ((QuoteActivity) host).firstLabel.setVisibility(View.INVISIBLE);
                        // startActivity returns without waiting for the chooser, so the label was
                        // hidden again right after launch, and this toast shows while the chooser
                        // opens.
                        Toast.makeText(((QuoteActivity) host), "Share as Image", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.share_text:
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("text/plain");
                        QuoteActivity thisActivity = (QuoteActivity) host;
                        // Concatenating the Spanned from Html.fromHtml with a String keeps only
                        // its plain text and drops the HTML styling; the link follows on a new
                        // line.
                        intent2.putExtra("android.intent.extra.TEXT", Html.fromHtml(thisActivity.quote.text) + "\n https://play.google.com/store/apps/details?id=" + ((QuoteActivity) host).getPackageName());
                        intent2.putExtra("android.intent.extra.SUBJECT", "Premium Quotes");
                        ((QuoteActivity) host).startActivity(Intent.createChooser(intent2, "Share"));
                       Toast.makeText(((QuoteActivity) host), "Share as Text", Toast.LENGTH_SHORT).show();
                        return true;
                    default: return false;
                }
            }
            // Sharing from a quote list item
            case 1: {
                // In this mode host is a MenuClickListener: its own host is the row's QuoteHolder,
                // and its listFragment and quote supply the context and the text.
                MenuClickListener menuClickListener = (MenuClickListener) host;
                switch (menuItem.getItemId()) {
                    case R.id.share_image:
                        ((QuoteHolder) menuClickListener.host).label.setVisibility(View.VISIBLE);
                        // This is the same capture as on the quote screen, using the row's
                        // cardLayout and label; the bitmap is then given to
                        // QuoteListFragment.bitmapToUri instead of being written to a file here.
                        Bitmap bitmap = Bitmap.createBitmap(((QuoteHolder) menuClickListener.host).cardLayout.getWidth(), ((QuoteHolder) menuClickListener.host).cardLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        ((QuoteHolder) menuClickListener.host).cardLayout.draw(new Canvas(bitmap));
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("*/*");
                        intent.putExtra("android.intent.extra.STREAM", QuoteListFragment.bitmapToUri(menuClickListener.listFragment, bitmap));
                        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + menuClickListener.listFragment.context.getPackageName());
                        menuClickListener.listFragment.context.startActivity(Intent.createChooser(intent, "Premium Quotes"));
                        ((QuoteHolder) menuClickListener.host).label.setVisibility(View.INVISIBLE);
                        Toast.makeText(menuClickListener.listFragment.context, "Share as Image", Toast.LENGTH_SHORT).show();
                        // afterShare runs after both the image share and the text share in the
                        // list modes, but not on the quote screen.
                        menuClickListener.listFragment.afterShare();
                        return true;
                    case R.id.share_text:
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("text/plain");
                        // String.valueOf turns the converted HTML into plain text before the link
                        // is appended.
                        String text = String.valueOf(Html.fromHtml(menuClickListener.quote.text));
                        intent2.putExtra("android.intent.extra.TEXT", text + "\n https://play.google.com/store/apps/details?id=" + menuClickListener.listFragment.context.getPackageName());
                        intent2.putExtra("android.intent.extra.SUBJECT", "Premium Quotes");
                        menuClickListener.listFragment.context.startActivity(Intent.createChooser(intent2, "Share Quote"));
                            Toast.makeText(menuClickListener.listFragment.context, "Share as Text", Toast.LENGTH_SHORT).show();
                        menuClickListener.listFragment.afterShare();
                        return true;
                    default: return false;
                }
            }
            // Sharing from an image quote list item
            default: {
                // Any mode other than 0 and 1 lands here and expects the MenuClickListener's host
                // to be an ImageQuoteHolder; the steps match mode 1 except for the holder type and
                // the chooser and subject titles.
                MenuClickListener menuClickListener2 = (MenuClickListener) host;
                switch (menuItem.getItemId()) {
                    case R.id.share_image:
                        ((ImageQuoteHolder) menuClickListener2.host).label.setVisibility(View.VISIBLE);
                        Bitmap bitmap = Bitmap.createBitmap(((ImageQuoteHolder) menuClickListener2.host).cardLayout.getWidth(), ((ImageQuoteHolder) menuClickListener2.host).cardLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        ((ImageQuoteHolder) menuClickListener2.host).cardLayout.draw(new Canvas(bitmap));
                        Intent intent3 = new Intent("android.intent.action.SEND");
                        intent3.setType("*/*");
                        intent3.putExtra("android.intent.extra.STREAM", QuoteListFragment.bitmapToUri(menuClickListener2.listFragment, bitmap));
                        intent3.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + menuClickListener2.listFragment.context.getPackageName());
                        menuClickListener2.listFragment.context.startActivity(Intent.createChooser(intent3, "Quotes"));
                        ((ImageQuoteHolder) menuClickListener2.host).label.setVisibility(View.INVISIBLE);
                        Toast.makeText(menuClickListener2.listFragment.context, "Share as Image", Toast.LENGTH_SHORT).show();
                        menuClickListener2.listFragment.afterShare();
                        return true;
                    case R.id.share_text:
                        Intent intent4 = new Intent("android.intent.action.SEND");
                        intent4.setType("text/plain");
                        String text = String.valueOf(Html.fromHtml(menuClickListener2.quote.text));
                        intent4.putExtra("android.intent.extra.TEXT", text + "\n https://play.google.com/store/apps/details?id=" + menuClickListener2.listFragment.context.getPackageName());
                        intent4.putExtra("android.intent.extra.SUBJECT", "Quotes");
                        menuClickListener2.listFragment.context.startActivity(Intent.createChooser(intent4, "Share Quote"));
                        Toast.makeText(menuClickListener2.listFragment.context, "Share as Text", Toast.LENGTH_SHORT).show();
                        menuClickListener2.listFragment.afterShare();
                        return true;
                    default: return false;
                }
            }
        }
    }
}
