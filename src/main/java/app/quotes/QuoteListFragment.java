/*
 * Loads the quotes, keeps only those of the host's "category" extra, and shows them as a
 * RecyclerView of alternating plain and picture cards. Each bind gives a card fresh listeners that
 * carry this fragment, the holder and the quote. Card actions are counted in actionCount, and
 * afterAction reads the interval from the host's AdManager to decide when the interstitial shows.
 * The fragment also asks for the storage permission and writes shared bitmaps to files.
 */
package app.quotes;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.lovewishes.Activity.QuoteActivity;
import com.norbeno.lovewishes.Activity.QuotesActivity;
import com.norbeno.lovewishes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import app.ads.QuoteDatabase;
import model.Quote;

/**
 * The cards of QuotesActivity: plain cards at even positions, picture cards at odd ones. It counts
 * the card actions and asks AdManager for the interstitial once interstitial_ad_interval of them
 * have been done.
 */
public final class QuoteListFragment extends Fragment {
    public QuotesActivity hostActivity;
    public Context context;
    public String appPackageName;
    /**
     * Both direct requests made here use this request code, so the permission result can be told
     * apart by it.
     */
    public final int permissionRequestCode = 1;
    public int[] backgrounds;
    public int backgroundIndex = 0;
    /**
     * Card actions counted since the interstitial last showed; afterAction sets it back to 0.
     */
    public int actionCount = 0;
    public QuoteDatabase database;
    /**
     * Filled once the view is created. The adapter's positions index straight into this list.
     */
    public final ArrayList<Quote> quotes = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast ties this fragment to QuotesActivity, whose adManager afterAction needs.
        hostActivity = (QuotesActivity) requireActivity();
        context = hostActivity;
        appPackageName = context.getPackageName();
        database = new QuoteDatabase(hostActivity);
        // Kept to the category of the "category" extra; without one every quote is listed.
        String category = hostActivity.getIntent().getStringExtra("category");
        // queryQuotes returns untyped objects, so each one is cast to Quote. "ASC" is the order
        // passed to the query.
        for (Object quote : database.queryQuotes("ASC")) {
            // The match is an exact, case-sensitive equals on categoryName.
            if (category == null || category.equals(((Quote) quote).categoryName)) {
                quotes.add((Quote) quote);
            }
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new CardAdapter());
        return list;
    }

    /**
     * Only counts the action. The interstitial is checked separately in afterAction.
     */
    public static void countAction(QuoteListFragment fragment) {
        fragment.actionCount++;
    }

    /** Shows the interstitial once the stored number of actions is reached, then counts again. */
    public final void afterAction() {
        // Falls back to 3 when the ad settings hold no interval. With 3, the first two actions
        // only count, and the third shows the ad and sets the count back to 0.
        int interval = hostActivity.adManager.adConfig.preferences.getInt("interstitial_ad_interval", 3);
        if (actionCount >= interval) {
            hostActivity.adManager.showInterstitial(1);
            actionCount = 0;
        }
    }

    /**
     * A share counts as one action and then checks the interval at once.
     */
    public final void afterShare() {
        countAction(this);
        afterAction();
    }

    /**
     * Same as afterShare, for a change of card background.
     */
    public static void onBackgroundChanged(QuoteListFragment fragment) {
        countAction(fragment);
        fragment.afterAction();
    }

    /**
     * As QuoteActivity asks: READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE before, with an
     * explanation first when the platform says one is due.
     */
    public static void requestStoragePermission(QuoteListFragment fragment) {
        boolean mediaImages = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        String permission = mediaImages ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.hostActivity, permission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostActivity);
            builder.setTitle("Permission needed");
            builder.setMessage("This permission is needed");
            // Code 0 is passed on API 33 and up, code 1 below it, so the dialog's OK asks for the
            // matching permission.
            builder.setPositiveButton("Ok", new PermissionDialogListener(fragment, mediaImages ? 0 : 1));
            builder.setNegativeButton("cancel", null);
            builder.create().show();
        } else {
            // When no explanation is due, the request goes out at once under
            // permissionRequestCode.
            ActivityCompat.requestPermissions(fragment.hostActivity, new String[]{permission}, fragment.permissionRequestCode);
        }
    }

    /** Writes the bitmap as a PNG under external files Pictures/ and returns its shareable Uri. */
    public static Uri bitmapToUri(QuoteListFragment fragment, Bitmap bitmap) {
        File file = new File(fragment.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "quote" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed write the caller gets null instead of a Uri.
            return null;
        }
        // The authority has to match the app's declared FileProvider, or getUriForFile cannot map
        // the file.
        return FileProvider.getUriForFile(fragment.context, "com.norbeno.lovewishes.provider", file);
    }

    /** Binds each card kind to the listeners of its own kind codes. */
    public final class CardAdapter extends RecyclerView.Adapter<QuoteHolder> {
        @Override
        public final int getItemViewType(int position) {
            // Even positions give type 0 (plain card) and odd positions type 1 (picture card). For
            // example, position 5 gives 1, a picture card.
            return position % 2;
        }

        @Override
        public final QuoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The view type from getItemViewType picks both the layout and the holder class.
            return viewType == 0
                    ? new QuoteHolder(inflater.inflate(R.layout.item_quote, parent, false), database)
                    : new ImageQuoteHolder(inflater.inflate(R.layout.item_image_quote, parent, false), database);
        }

        @Override
        public final void onBindViewHolder(QuoteHolder holder, int position) {
            // Listeners are created on every bind, so a recycled card never keeps the previous
            // quote's listeners.
            Quote quote = quotes.get(position);
            boolean image = holder instanceof ImageQuoteHolder;
            holder.quoteText.setText(Html.fromHtml(quote.text));
            holder.likeButton.setLiked("1".equals(quote.liked));
            holder.likeText.setText("1".equals(quote.liked) ? "Liked" : "Like");
            // A recycled card may still read "Saved" from an earlier quote's save.
            holder.saveText.setText(R.string.save);
            holder.saveIcon.setImageResource(android.R.drawable.ic_menu_save);
            // Each listener takes a kind code chosen by the card kind. The image flag picks
            // between the picture code and the plain code.
            holder.likeButton.setOnLikeListener(new LikeClickListener(image ? 0 : 1, holder, QuoteListFragment.this, quote));
            holder.saveButton.setOnClickListener(new SaveImageListener(QuoteListFragment.this, holder, image ? 2 : 0));
            holder.backgroundButton.setOnClickListener(new SaveImageListener(QuoteListFragment.this, holder, image ? 1 : 3));
            holder.menuButton.setOnClickListener(new MenuClickListener(image ? 1 : 0, holder, QuoteListFragment.this, quote));
            holder.copyButton.setOnClickListener(new QuoteActionListener(QuoteListFragment.this, quote, image ? 2 : 0));
            holder.editButton.setOnClickListener(new QuoteActionListener(QuoteListFragment.this, quote, 1));
            holder.quoteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(hostActivity, QuoteActivity.class);
                    intent.putExtra("mode", "list");
                    // "id" here is the tapped position in the filtered list, not the quote's
                    // database id. The whole list is passed with it as "array" under mode "list".
                    intent.putExtra("id", position);
                    intent.putExtra("array", quotes);
                    startActivity(intent);
                }
            });
        }

        @Override
        public final int getItemCount() {
            return quotes.size();
        }
    }
}
