/*
 * Shows the privacy policy web page in a WebView under a toolbar whose up button closes the
 * screen.
 */
package com.norbeno.lovewishes.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norbeno.lovewishes.R;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_privacy);


        // Toolbar
        Toolbar toolbar = findViewById(R.id.tb);
        setTitle(getResources().getString(R.string.about_privacy));
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so these calls
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hide Toolbar Shadow
        getSupportActionBar().setElevation(0);

        WebView web = findViewById(R.id.w_privacy);
        // JavaScript is enabled before loadUrl so the page's scripts run on the first load.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl("https://sites.example/view/app-privacy-policy/");

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true, marking it handled, but only the home button acts, by finishing
        // the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

        }

        return true;
    }

}
