/*
 * Opens a share popup anchored to the holder's menu button, built from the share_popup menu, and
 * then calls countAction on the fragment twice. Kind 0 casts the holder to QuoteHolder and gives
 * ShareMenuListener the code 1. Any other kind casts it to ImageQuoteHolder and passes 2.
 */
package app.quotes;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norbeno.lovewishes.R;

import app.mainui.ShareMenuListener;
import model.Quote;

public final class MenuClickListener
        implements
        View.OnClickListener
{
    public final int kind;
    public final QuoteListFragment listFragment;
    public final ViewHolder host;
    public final Quote quote;

    public MenuClickListener (
            int kind,
            ViewHolder viewHolder,
            QuoteListFragment listFragment,
            Quote quote
    ) {
        this.kind = kind;
        this.listFragment = listFragment;
        this.host = viewHolder;
        this.quote = quote;
    }

    @Override
    public void onClick(View view)
    {
        final QuoteListFragment instance = listFragment;
        switch (kind) {
            case 0:
            {
                // hostActivity supplies the Context for the popup. The cast fails with
                // ClassCastException if kind 0 is paired with an ImageQuoteHolder.
                PopupMenu popup = new PopupMenu(instance.hostActivity, ((QuoteHolder) host).menuButton);
                // The item listener is set before show, so a pick is routed to ShareMenuListener
                // along with this object and code 1.
                popup.setOnMenuItemClickListener(new ShareMenuListener(this, 1));
                popup.inflate(R.menu.share_popup);
                popup.show();
                QuoteListFragment.countAction(instance);
                QuoteListFragment.countAction(instance);
                break;
            }
            default:
            {
                PopupMenu popup = new PopupMenu(instance.hostActivity, ((ImageQuoteHolder) host).menuButton);
                popup.setOnMenuItemClickListener(new ShareMenuListener(this, 2));
                popup.inflate(R.menu.share_popup);
                popup.show();
                QuoteListFragment.countAction(instance);
                QuoteListFragment.countAction(instance);
                break;
            }
        }
    }
}
