/*
 * Builds the quote list screen. It sets the toolbar title from the "category" extra, starts the
 * banner and the interstitial, and places a QuoteListFragment in the container. The fragment reads
 * the same extra and this activity's adManager.
 */
package com.norbeno.lovewishes.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norbeno.lovewishes.R;

import app.ads.AdManager;
import app.quotes.QuoteListFragment;

/**
 * The quote list: every quote, or only those of the "category" extra, in a QuoteListFragment, with
 * a banner and the interstitial that the list's actions lead to.
 */
public class QuotesActivity extends AppCompatActivity {
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        Toolbar toolbar = findViewById(R.id.tb);
        String category = getIntent().getStringExtra("category");
        toolbar.setTitle(category != null ? category : "All quotes");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // adManager is set before the fragment is added, because the fragment's afterAction reads
        // it.
        adManager = new AdManager(this);
        adManager.loadBanner();
        adManager.loadInterstitial();
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second list in the container.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.quotesContainer, new QuoteListFragment()).commitNow();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item is passed on to other handlers.
        return true;
    }
}
