/*
 * Looks up every view of a quote card once, when the card is created, so that binding and the
 * listeners reach them through fields instead of searching again. ImageQuoteHolder uses this same
 * constructor, so the plain and picture layouts both have to carry every id looked up here.
 */
package app.quotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.norbeno.lovewishes.R;

import app.ads.QuoteDatabase;

/**
 * A plain quote card. cardLayout is what a share draws, quoteLayout what a save draws and what
 * the background button recolours; controlsView sits inside it and is hidden while it is drawn.
 */
public class QuoteHolder extends RecyclerView.ViewHolder {
    /**
     * Kept on the holder so the listeners bound to this card can reach the quotes database.
     */
    public final QuoteDatabase database;
    public final View cardLayout, quoteLayout, overlayView, progressBar, controlsView, label;
    public final View menuButton, saveButton, backgroundButton, copyButton, editButton;
    public final TextView quoteText, likeText, saveText;
    public final ImageView saveIcon;
    public final LikeButton likeButton;

    /**
     * findViewById returns null for an id that the inflated layout lacks, and that null stays in a
     * final field.
     */
    public QuoteHolder(View card, QuoteDatabase database) {
        super(card);
        this.database = database;
        cardLayout = card;
        quoteLayout = card.findViewById(R.id.quoteLayout);
        overlayView = card.findViewById(R.id.overlayView);
        progressBar = card.findViewById(R.id.progressBar);
        controlsView = card.findViewById(R.id.controlsView);
        label = card.findViewById(R.id.label);
        menuButton = card.findViewById(R.id.menuButton);
        saveButton = card.findViewById(R.id.saveButton);
        backgroundButton = card.findViewById(R.id.backgroundButton);
        copyButton = card.findViewById(R.id.copyButton);
        editButton = card.findViewById(R.id.editButton);
        quoteText = card.findViewById(R.id.quoteText);
        likeText = card.findViewById(R.id.likeText);
        saveText = card.findViewById(R.id.saveText);
        saveIcon = card.findViewById(R.id.saveIcon);
        likeButton = card.findViewById(R.id.like_button);
    }
}
