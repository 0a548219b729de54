package app.quotes;

import android.view.View;

import app.ads.QuoteDatabase;

/**
 * A quote card over a picture from the backgrounds table, with the dark overlay shown. Its views
 * are the plain card's.
 */
public final class ImageQuoteHolder extends QuoteHolder {
    /**
     * Only the type differs. The adapter tells the two card kinds apart by it.
     */
    public ImageQuoteHolder(View card, QuoteDatabase database) {
        super(card, database);
    }
}
