/*
 * Handles a tap on one drawer row, with the destination chosen by the code fixed at construction.
 * Most rows start an activity or a chooser from MainActivity. The home row only closes the drawer,
 * and any code not matched above falls to the about dialog.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.norbeno.lovewishes.Activity.MainActivity;
import com.norbeno.lovewishes.Activity.MakerActivity;
import com.norbeno.lovewishes.Activity.PrivacyActivity;
import com.norbeno.lovewishes.Activity.QuoteActivity;
import com.norbeno.lovewishes.Activity.QuotesActivity;
import com.norbeno.lovewishes.Activity.SettingsActivity;
import com.norbeno.lovewishes.R;

import java.util.ArrayList;
import java.util.Calendar;

import model.Quote;

/**
 * The drawer's nine rows, by code: 2 home, 3 all quotes, 4 quote of the day, 5 quote maker,
 * 6 settings, 7 share the app, 8 about, 0 more apps, 1 privacy policy.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int code;

    public MenuClickListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                // The store link comes from a string resource and is opened by any app that
                // handles the view intent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.moreAppsLink))));
                return;
            case 1:
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
                return;
            case 2:
                // The drawer is opened from the home screen, so returning home only closes it.
                activity.drawerLayout.closeDrawer(GravityCompat.START);
                return;
            case 3:
                // Sent without a "category" extra, so the list holds every quote and is titled
                // "All quotes".
                activity.startActivity(new Intent(activity, QuotesActivity.class));
                return;
            case 4: {
                // The same quote all day: the day of the year picks one from the sorted list.
                ArrayList quotes = activity.quoteDatabase.queryQuotes("ASC");
                // DAY_OF_YEAR runs from 1 to 366. With 200 quotes, day 45 picks index 45 and day
                // 250 picks index 50. The list has to hold at least one quote, since the modulo
                // divides by its size.
                Quote quote = (Quote) quotes.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % quotes.size());
                Intent intent = new Intent(activity, QuoteActivity.class);
                intent.putExtra("mode", "qteday");
                // Under mode "qteday", "id" carries the quote's own id, unlike the list screen,
                // which passes a position.
                intent.putExtra("id", quote.id);
                activity.startActivity(intent);
                return;
            }
            case 5: {
                Intent intent = new Intent(activity, MakerActivity.class);
                intent.putExtra("quote", "");
                activity.startActivity(intent);
                return;
            }
            case 6:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            case 7: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                        + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(intent, "Share"));
                return;
            }
            default:
                // Code 8, and any code not matched above, shows the about dialog.
                activity.showAboutDialog();
        }
    }
}
