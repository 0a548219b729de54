/*
 * Toggles a quote's liked flag between the strings "0" and "1", saves the quote through the
 * holder's database, and sets the like button and its label to match. The kind field picks the
 * holder type: 0 casts the holder to ImageQuoteHolder, and any other value casts it to
 * QuoteHolder. toggleLike also passes the fragment to countAction, and for kind 0 it then calls
 * afterAction. toggleLikeSilently makes the same state changes but never calls afterAction.
 */
package app.quotes;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.callbacks.LikeCallback;
import model.Quote;

public final class LikeClickListener
        implements
        LikeCallback
{
    /**
     * Selects both the branch and the holder cast. A holder of the other class makes the cast
     * throw ClassCastException.
     */
    public final int kind;
    public final QuoteListFragment listFragment;
    /**
     * The Quote object is changed in place, so any other reference to it sees the new liked value.
     */
    public final Quote quote;
    public final ViewHolder viewHolder;

    public LikeClickListener(
            int kind,
            ViewHolder viewHolder,
            QuoteListFragment listFragment,
            Quote quote
    )
    {
        this.kind = kind;
        this.listFragment = listFragment;
        this.quote = quote;
        this.viewHolder = viewHolder;
    }

    @Override
    public void toggleLike()
    {
        // A liked value other than "0" or "1" matches neither branch, so nothing is saved, shown
        // or counted. A null liked value throws NullPointerException from equals.
        switch (kind) {
            case 0:
                final Quote quote = this.quote;
                final QuoteListFragment instance = listFragment;
                if (quote.liked.equals("0"))
                {
                    // The flag is set before updateQuote so that the stored row gets the new
                    // value. The button and label are updated afterwards.
                    quote.liked = "1";
                    ((ImageQuoteHolder) viewHolder).database.updateQuote(quote);
                    ((ImageQuoteHolder) viewHolder).likeButton.setLiked(true);
                    ((ImageQuoteHolder) viewHolder).likeText.setText("Liked");
                    // Only kind 0 follows countAction with afterAction; the default branch below
                    // stops after countAction.
                    QuoteListFragment.countAction(instance);
                    instance.afterAction();
                }
                else if (quote.liked.equals("1"))
                {
                    quote.liked = "0";
                    ((ImageQuoteHolder) viewHolder).database.updateQuote(quote);
                    ((ImageQuoteHolder) viewHolder).likeButton.setLiked(false);
                    ((ImageQuoteHolder) viewHolder).likeText.setText("Like");
                    QuoteListFragment.countAction(instance);
                    instance.afterAction();
                }
                break;
            default:
                final Quote q = this.quote;
                final QuoteListFragment fragment = listFragment;
                if (q.liked.equals("0"))
                {
                    q.liked = "1";
                    ((QuoteHolder) viewHolder).database.updateQuote(q);
                    ((QuoteHolder) viewHolder).likeButton.setLiked(true);
                    ((QuoteHolder) viewHolder).likeText.setText("Liked");
                    QuoteListFragment.countAction(fragment);
                }
                else if (q.liked.equals("1"))
                {
                    q.liked = "0";
                    ((QuoteHolder) viewHolder).database.updateQuote(q);
                    ((QuoteHolder) viewHolder).likeButton.setLiked(false);
                    ((QuoteHolder) viewHolder).likeText.setText("Like");
                    QuoteListFragment.countAction(fragment);
                }
                break;
        }
    }

    @Override
    public void toggleLikeSilently()
    {
        // Same state changes as toggleLike, without afterAction. In both kinds countAction runs
        // only on the change from "1" to "0"; for example, liked "0" becomes "1" with no
        // countAction call.
        switch (kind) {
            case 0:
                final Quote quote = this.quote;
                if (quote.liked.equals("0"))
                {
                    quote.liked = "1";
                    ((ImageQuoteHolder) viewHolder).database.updateQuote(quote);
                    ((ImageQuoteHolder) viewHolder).likeButton.setLiked(true);
                    ((ImageQuoteHolder) viewHolder).likeText.setText("Liked");
                }
                else if (quote.liked.equals("1"))
                {
                    quote.liked = "0";
                    ((ImageQuoteHolder) viewHolder).database.updateQuote(quote);
                    ((ImageQuoteHolder) viewHolder).likeButton.setLiked(false);
                    ((ImageQuoteHolder) viewHolder).likeText.setText("Like");
                    QuoteListFragment.countAction(listFragment);
                }
                break;
            default:
                final Quote q = this.quote;
                final QuoteListFragment fragment = listFragment;
                if (q.liked.equals("0"))
                {
                    q.liked = "1";
                    ((QuoteHolder) viewHolder).database.updateQuote(q);
                    ((QuoteHolder) viewHolder).likeButton.setLiked(true);
                    ((QuoteHolder) viewHolder).likeText.setText("Liked");
                }
                else if (q.liked.equals("1"))
                {
                    q.liked = "0";
                    ((QuoteHolder) viewHolder).database.updateQuote(q);
                    ((QuoteHolder) viewHolder).likeButton.setLiked(false);
                    ((QuoteHolder) viewHolder).likeText.setText("Like");
                    QuoteListFragment.countAction(fragment);
                }
        }
    }
}
