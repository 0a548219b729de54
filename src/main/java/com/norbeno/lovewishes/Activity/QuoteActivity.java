/*
 * Shows one quote with its category name, a round category image and a like control, and wires the
 * speak, share, favorite and copy rows to click handlers. The intent extra "mode" picks the source
 * of the quote. For "qteday", "id" is a database _id, and the quote is loaded by a query that
 * joins it to its author. For any other mode, "id" is a position in a serialized list passed as
 * "array". The static helpers take the activity as an argument and use its public fields, so they
 * depend on onCreate having set quote, dbHelper and likeButton first. Like state is held as the
 * strings "0" and "1", and toggleLike writes it back through QuoteDatabase.updateQuote.
 */
package com.norbeno.lovewishes.Activity;

import androidx.core.app.ActivityCompat;

import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listeners.CancelClickListener;

import com.google.android.gms.common.api.internal.C_2;
import com.norbeno.lovewishes.R;
import com.like.LikeButton;


import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.mainui.PermissionDialogListener;
import app.mainui.ActionClickListener;

import model.Quote;

import app.ads.AdManager;
import app.ads.QuoteDatabase;
import app.ads.CircleDrawable;

import config.AppIdentity;

public class QuoteActivity extends AppCompatActivity {
    /**
     * Used as the request code for both storage permission requests below, so results for either
     * permission arrive with code 1.
     */
    public final int requestCode = 1;
    public AdManager checker;
    public Toolbar toolbar;
    public TextView categoryText, quoteText,firstLabel,secondLabel,likeLabel;
    public LinearLayout copyLayout, shareLayout, speakerLayout;
    public ImageView bannerImage,categoryImage;
    public RelativeLayout favoriteLayout;
    public LikeButton likeButton;
    public Quote quote;
    public String likeState,mode;
    public QuoteDatabase dbHelper;
    /**
     * In "qteday" mode quoteId is a database _id; in any other mode it is an index into the
     * "array" extra.
     */
    public int counter = 0, quoteId;
    public int[] values;
    public View view;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        // The intent must carry extras with "id" and "mode"; a missing "mode" makes the
        // mode.equals call below throw.
        quoteId = getIntent().getExtras().getInt("id");
        mode = getIntent().getExtras().getString("mode");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        toolbar = findViewById(R.id.toolbar);
        if(mode.equals("qteday")){
            toolbar.setTitle(getString(R.string.networktext));
        }else {
            toolbar.setTitle(getString(R.string.networktext));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        dbHelper = new QuoteDatabase(this);
        checker = new AdManager(this);
        checker.loadBanner();
        // Close the screen when the build signature does not match
        if (!"Sample-Studio".equals(AppIdentity.getSignature())) {
            // finish() only schedules closing, so the rest of onCreate still runs after this call.
            checker.activity.finish();
        }
        categoryText = findViewById(R.id.categoryText);
        quoteText = findViewById(R.id.quoteText);
        categoryImage = findViewById(R.id.ivMood);
        view = findViewById(R.id.divider);
        likeButton = findViewById(R.id.like_button);
        copyLayout = findViewById(R.id.copyClick);
        shareLayout = findViewById(R.id.shareClick);
        speakerLayout = findViewById(R.id.speakerClick);
        favoriteLayout = findViewById(R.id.favoriteClick);
        firstLabel = findViewById(R.id.tag1);
        secondLabel = findViewById(R.id.tag2);
        bannerImage = findViewById(R.id.ivAdContainer);
        likeLabel = findViewById(R.id.possitiveLabel);
        // All four rows share one listener class, and the second argument picks the action:
        // speaker 0, share 1, favorite 2, copy 3.
        speakerLayout.setOnClickListener(new ActionClickListener(this,0));
        shareLayout.setOnClickListener(new ActionClickListener(this,1));
        favoriteLayout.setOnClickListener(new ActionClickListener(this,2));
        copyLayout.setOnClickListener(new ActionClickListener(this,3));
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/montserrat_bold.ttf");
        quoteText.setTypeface(custom_font);
        quoteId = getIntent().getExtras().getInt("id");
        mode = getIntent().getExtras().getString("mode");
        if (mode.equals("qteday")) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The join matches author.name to quote.author_name, so a quote whose author has no
            // row in author yields no result. Columns 0 to 5 are read below in this order.
            Cursor cursor = db.rawQuery("SELECT quote._id, quote.author_name, quote.qte, quote.category_name, author.file_name,fav FROM quote,author WHERE author.name = quote.author_name AND _id= "
                    + quoteId, null);
            Quote found = null;
            try {
                // With no row, found stays null and quote is set to null, so the reads of quote's
                // fields after this block throw. The id must therefore match a quote that has a
                // joined author.
                if (cursor != null && cursor.moveToFirst()) {
                    int id = Integer.parseInt(cursor.getString(0));
                    String authorName = cursor.getString(1);
                    String text = cursor.getString(2);
                    String categoryName = cursor.getString(3);
                    // The author's file name is read but not used
                    cursor.getString(4);
                    String liked = cursor.getString(5);
                    found = new Quote();
                    found.id = id;
                    found.authorName = authorName;
                    found.text = text;
                    found.categoryName = categoryName;
                    found.liked = liked;
                }
            } finally {
                cursor.close();
                db.close();
            }
            quote = found;
        } else {
            // The "array" extra must be a serialized ArrayList of Quote; for example, id 2 selects
            // the third quote.
            quote = (Quote) ((ArrayList) getIntent().getSerializableExtra("array")).get(quoteId);
        }
        categoryText.setText(quote.categoryName);
        // The stored text is parsed as HTML, so any markup in it is rendered rather than shown as
        // literal tags.
        quoteText.setText(Html.fromHtml(quote.text));
        // The image is looked up by category name; for example, category "Love" opens
        // "categories/Love.png". If the file cannot be opened, the ic_couple2 drawable is used
        // instead. Both cases are wrapped in a CircleDrawable.
        String filepath = "categories/" + quote.categoryName + ".png";
        AssetManager assetManager = getAssets();
        InputStream inStream;
        boolean isImage = true;
        Bitmap b;
        try {
            inStream = assetManager.open(filepath);
        } catch (IOException e) {
            e.printStackTrace();
            isImage = false;
            inStream = null;
        }
        if (isImage) {
            b = BitmapFactory.decodeStream(inStream);
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            CircleDrawable d = new CircleDrawable(b);
            categoryImage.setImageDrawable(d);
        } else {
            b = BitmapFactory.decodeResource(getResources(),R.drawable.ic_couple2);
            CircleDrawable d = new CircleDrawable(b);
            categoryImage.setImageDrawable(d);
        }
        // Only "0" and "1" update the button and label; any other value leaves the layout's
        // defaults in place.
        likeState = quote.liked;
        if (likeState.equals("0")) {
            likeButton.setLiked(false);
            likeLabel.setText("Like");
        }
        if (likeState.equals("1")) {
            likeButton.setLiked(true);
            likeLabel.setText("Liked");
        }
        likeButton.setOnLikeListener(new C_2(this,23));
        if(mode.equals("qteday")){
        }
    }

    /**
     * On API 33 and above the READ_MEDIA_IMAGES permission is requested, and on older versions
     * READ_EXTERNAL_STORAGE. When the system reports that a rationale should be shown, a dialog
     * appears first; its Ok listener gets 1 for the media permission and 0 for the storage
     * permission. Otherwise the permission is requested at once.
     */
    public static void requestStoragePermission(QuoteActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    "android.permission.READ_MEDIA_IMAGES")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Permission needed");
                builder.setMessage("This permission is needed");
                builder.setPositiveButton("Ok", new PermissionDialogListener(activity,1));
                builder.setNegativeButton("cancel", new CancelClickListener(7));
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{
                        "android.permission.READ_MEDIA_IMAGES"}, activity.requestCode);
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                "android.permission.READ_EXTERNAL_STORAGE")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Permission needed");
            builder.setMessage("This permission is needed");
            builder.setPositiveButton("Ok", new PermissionDialogListener(activity,0));
            builder.setNegativeButton("cancel", new CancelClickListener(8));
            builder.create().show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE"}, activity.requestCode);
        }
    }
    /**
     * The up arrow closes the screen. Every item returns true, so no selection is passed on to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Flips liked between "0" and "1" and saves the whole quote before updating the button. Any
     * other value leaves the quote, the database and the button unchanged.
     */
    public static void toggleLike(QuoteActivity activity) {
        if (activity.quote.liked.equals("0")) {
            activity.quote.liked = "1";
            activity.dbHelper.updateQuote(activity.quote);
            activity.likeButton.setLiked(true);
        } else if (activity.quote.liked.equals("1")) {
            activity.quote.liked = "0";
            activity.dbHelper.updateQuote(activity.quote);
            activity.likeButton.setLiked(false);
        }
    }

    /**
     * A new player is created on each call. Sound plays only while "SOUND" is true, and a
     * missing key counts as true.
     */
    public static void playSound(QuoteActivity activity) {
        MediaPlayer mp = MediaPlayer.create(activity, R.raw.message_tone);
        Boolean isSound = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SOUND", true);
        if (isSound.equals(true)) {
            // Releasing in the completion callback frees the player once the tone ends, since no
            // reference to it is kept.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } else {
            // With sound off, the newly created player is stopped and released at once, without
            // playing.
            mp.stop();
            mp.release();
        }
    }
}
