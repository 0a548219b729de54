/*
 * Runs one action on a quote when a view is clicked, chosen by kind. Kind 0 copies the quote text
 * to the clipboard. Kind 1 opens MakerActivity with the text. Any other value copies the text
 * followed by an install line built from the fragment's appPackageName. Every branch ends with the
 * fragment's afterAction; only the two copy branches call countAction and show a Copied toast.
 */
package app.quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.norbeno.lovewishes.Activity.MakerActivity;

import model.Quote;

public final class QuoteActionListener
        implements
        View.OnClickListener
{
    public final int kind;
    public final QuoteListFragment listFragment;
    public final Quote quote;

    public QuoteActionListener(
            QuoteListFragment listFragment,
            Quote quote,
            int kind
    )
    {
        this.kind = kind;
        this.listFragment = listFragment;
        this.quote = quote;
    }

    @Override
    public void onClick(View view)
    {
        final QuoteListFragment instance = listFragment;
        switch (kind) {
            case 0:
            {
                ClipboardManager clipboard = (ClipboardManager) instance.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // quote.text is parsed as HTML, so tags are stripped and entities decoded before
                // the text reaches the clipboard.
                ClipData clip = ClipData.newPlainText("label", Html.fromHtml(quote.text));
                clipboard.setPrimaryClip(clip);
                QuoteListFragment.countAction(instance);
                Toast.makeText(instance.hostActivity, "Copied", Toast.LENGTH_SHORT).show();
                instance.afterAction();
                break;
            }
            case 1:
            {
                Intent intent = new Intent(instance.hostActivity, MakerActivity.class);
                // The raw quote.text, still holding any HTML markup, is passed under the extra key
                // "quote".
                intent.putExtra("quote", quote.text);
                instance.hostActivity.startActivity(intent);
                instance.afterAction();
                break;
            }
            default:
            {
                ClipboardManager clipboard = (ClipboardManager) instance.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Concatenating the fromHtml result with a String yields a plain String, so any
                // styling spans are dropped here.
                ClipData clip = ClipData.newPlainText("label",
                        Html.fromHtml(quote.text)
                        + "\nInstall This App from:\thttps://play.google.com/store/apps/details?id=" + instance.appPackageName);
                clipboard.setPrimaryClip(clip);
                QuoteListFragment.countAction(instance);
                Toast.makeText(instance.hostActivity, "Copied", Toast.LENGTH_SHORT).show();
                instance.afterAction();
                break;
            }
        }
    }
}
