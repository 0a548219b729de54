/*
 * Shows a quote editor. The starting intent supplies the quote as HTML and an int that picks a
 * background colour or drawable from a fixed table. The screen's quote view, thirteen template
 * rows and two card buttons all send clicks to MakerClickListener instances built with distinct
 * ints. An image returned under request code 100 is loaded over the background through Glide. The
 * static requestStoragePermission picks the storage permission by Android version, and the back
 * key asks for confirmation before ConfirmClickListener acts.
 */
package com.norbeno.lovewishes.Activity;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AlertDialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;


import listeners.CancelClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norbeno.lovewishes.R;

import java.io.IOException;

import listeners.ConfirmClickListener;
import listeners.MakerClickListener;

public class MakerActivity extends AppCompatActivity {

    public RelativeLayout templateLayout1;
    public RelativeLayout templateLayout2;
    public RelativeLayout templateLayout3;
    public RelativeLayout templateLayout4;
    public RelativeLayout templateLayout5;
    public RelativeLayout templateLayout6;
    public RelativeLayout templateLayout7;
    public RelativeLayout templateLayout8;
    public RelativeLayout templateLayout9;
    public RelativeLayout templateLayout10;
    public RelativeLayout templateLayout11;
    public RelativeLayout templateLayout12;
    public RelativeLayout templateLayout13;
    public RelativeLayout bottomLayout;

    public ImageView backgroundImage;
    public EditText quoteText;
    public CardView cardView1,cardView2,cardView3,cardView4,cardView5;
    public int selectedPosition = 0;
    public int padding = 20;
    /**
     * Each side copies padding's value, 20, when the object is built, so a later change to padding
     * does not update them.
     */
    public int paddingLeft = padding, paddingTop = padding, paddingRight = padding, paddingBottom = padding;
    public int invalidIndex = -1;
    public int quoteHeight = 100;
    public int quoteWidth = 100;
    public int imageHeight = 100;
    public int imageWidth = 100;
    public int imageIndex;
    public int selectedColor;
    public int selectedOption;
    /**
     * Index into the background table read from the intent; 0 means no table background and hides
     * the image view.
     */
    public int imageResId = 0;
    /**
     * Request code sent with both the READ_MEDIA_IMAGES and the READ_EXTERNAL_STORAGE requests.
     */
    public final int permissionRequestCode = 1;

    /**
     * Asks for READ_MEDIA_IMAGES on Android 13 and later and READ_EXTERNAL_STORAGE before that.
     * When the system says a rationale should be shown, an explanation dialog comes first, its
     * buttons going to ConfirmClickListener (1 or 2) and CancelClickListener (3 or 4); otherwise
     * the request is made at once.
     */
    public static void requestStoragePermission(MakerActivity context) {
        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_MEDIA_IMAGES)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Permission needed");
                builder.setMessage("This permission is needed");
                builder.setPositiveButton("Ok", new ConfirmClickListener(context, 1));
                builder.setNegativeButton("cancel", new CancelClickListener(3));
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, context.permissionRequestCode);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Permission needed");
                builder.setMessage("This permission is needed");
                builder.setPositiveButton("Ok", new ConfirmClickListener(context, 2));
                builder.setNegativeButton("cancel", new CancelClickListener(4));
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, context.permissionRequestCode);
            }
        }
    }



    public final String TAG = "MakerActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maker);
        SharedPreferences sharedPreference = getSharedPreferences("status_app", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();

        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = findViewById(R.id.tb);
        setSupportActionBar(toolbar);
        cardView1 = findViewById(R.id.cardviewone);
        cardView2 = findViewById(R.id.cardviewtwo);
        cardView3 = findViewById(R.id.cardviewthree);
        cardView4 = findViewById(R.id.cardviewfour);
        cardView5 = findViewById(R.id.cardviewfive);
        bottomLayout = findViewById(R.id.bottomlayout);
        backgroundImage = findViewById(R.id.backimage);
        quoteText = findViewById(R.id.quoteText);
        templateLayout1 = findViewById(R.id.templateone);
        templateLayout2 = findViewById(R.id.templatetwo);
        templateLayout3 = findViewById(R.id.templatethree);
        templateLayout4 = findViewById(R.id.templatefour);
        templateLayout5 = findViewById(R.id.templatefive);
        templateLayout6 = findViewById(R.id.templatesix);
        templateLayout7 = findViewById(R.id.templateseven);
        templateLayout8 = findViewById(R.id.templateeight);
        templateLayout9 = findViewById(R.id.templatenine);
        templateLayout10 = findViewById(R.id.templateten);
        templateLayout11 = findViewById(R.id.templateeleven);
        templateLayout12 = findViewById(R.id.templatetwelve);
        templateLayout13 = findViewById(R.id.templatethirteen);

        CardView cancleview = findViewById(R.id.ivquotescancel);
        // Retrieve extras from the intent
        Bundle extras = getIntent().getExtras();
        // getExtras() is used without a null check, so this activity must be started with an
        // extras bundle; a missing quote key gives null, which leaves the text empty and the
        // background untouched.
        String quote = extras.getString("quote");
        // getInt returns 0 when the image key is absent, which the check below treats as no
        // background.
        imageResId = extras.getInt("image");
        int iResID = 0;
        if (quote != null) {
            // Html.fromHtml turns markup in the quote into styled text instead of showing the tags
            // literally.
            quoteText.setText(Html.fromHtml(quote));

            // A non-zero index selects from the 41-entry table, so valid values run from 1 to 40
            // and 41 or more throws ArrayIndexOutOfBoundsException. For example, image 4 gives
            // R.color.bg_color_13 and image 3 gives R.drawable.bg_drawable_1, since every fourth
            // entry starting at index 3 is a drawable.
            if(imageResId != iResID){
                Integer[] drawable;
                drawable = new Integer[]{
                        R.color.bg_color_1, R.color.bg_color_11, R.color.bg_color_12, R.drawable.bg_drawable_1,
                        R.color.bg_color_13, R.color.bg_color_14, R.color.bg_color_15, R.drawable.bg_drawable_3,
                        R.color.bg_color_16, R.color.bg_color_17, R.color.bg_color_18, R.drawable.bg_drawable_4,
                        R.color.bg_color_2, R.color.bg_color_3, R.color.bg_color_4, R.drawable.bg_drawable_5,
                        R.color.bg_color_5, R.color.bg_color_6, R.color.bg_color_7, R.drawable.bg_drawable_6,
                        R.color.bg_color_8, R.color.bg_color_9, R.color.bg_color_10, R.drawable.bg_drawable_7,
                        R.color.bg_color_1, R.color.bg_color_11, R.color.bg_color_12, R.drawable.bg_drawable_8,
                        R.color.bg_color_13, R.color.bg_color_14, R.color.bg_color_15, R.drawable.bg_drawable_9,
                        R.color.bg_color_16, R.color.bg_color_17, R.color.bg_color_18, R.drawable.bg_drawable_10,
                        R.color.bg_color_2, R.color.bg_color_3, R.color.bg_color_4, R.drawable.bg_drawable_2,
                        R.color.bg_color_5
                };
                // The resource is set as the view's background, not its image, so a later Glide
                // load draws its image on top of it.
                backgroundImage.setBackgroundResource(drawable[imageResId]);
            }
            else{
                // With index 0 the image view is hidden; loadImage makes it visible again.
                backgroundImage.setVisibility(View.GONE);
            }
        } else {
            quoteText.setText("");
        }

        // The quote view and every template row get a MakerClickListener with its own int.
        // Template rows 1 to 8 use 6 to 13 and rows 9 to 13 use 0 to 4, so the int does not follow
        // the row number.
        quoteText.setOnClickListener(new MakerClickListener(this, 5));

        templateLayout1.setOnClickListener(new MakerClickListener(this, 6));
        templateLayout2.setOnClickListener(new MakerClickListener(this, 7));
        templateLayout3.setOnClickListener(new MakerClickListener(this, 8));
        templateLayout4.setOnClickListener(new MakerClickListener(this, 9));
        templateLayout5.setOnClickListener(new MakerClickListener(this, 10));
        templateLayout6.setOnClickListener(new MakerClickListener(this, 11));
        templateLayout7.setOnClickListener(new MakerClickListener(this, 12));
        templateLayout8.setOnClickListener(new MakerClickListener(this, 13));
        templateLayout9.setOnClickListener(new MakerClickListener(this, 0));
        templateLayout10.setOnClickListener(new MakerClickListener(this, 1));
        templateLayout11.setOnClickListener(new MakerClickListener(this, 2));
        templateLayout12.setOnClickListener(new MakerClickListener(this, 3));
        templateLayout13.setOnClickListener(new MakerClickListener(this, 4));
        // The first two cards pick the background from the gallery (14) or the camera (15).
        cardView1.setOnClickListener(new MakerClickListener(this, 14));
        cardView2.setOnClickListener(new MakerClickListener(this, 15));


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled; the picked image's Uri is read from the
        // "path" extra rather than from the intent's data Uri.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK){
            Uri path = data.getParcelableExtra("path");
            try {
                // Decoding the bitmap first means an unreadable Uri throws IOException, which is
                // printed and leaves the background as it was; only the Uri string goes on to
                // loadImage.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
                String imageUri = path.toString();

                // Show the image in your ImageView
                loadImage(imageUri);

            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public final void loadImage(String imageUri) {
        String message = "Image cache path: " + imageUri;
        Log.d(TAG, message);

        // Visibility is restored because onCreate hides this view when the intent gave no
        // background index.
        backgroundImage.setVisibility(View.VISIBLE);

        // The request manager is obtained for this activity, so Glide ties the load to the
        // activity's lifecycle and drops it when the activity is destroyed.
        RequestBuilder<Drawable> requestBuilder =
                Glide.get(this).getRequestManagerRetriever().get(this).load(imageUri);

        ImageView targetView = backgroundImage;
        requestBuilder.into(targetView);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen without the confirmation the back key shows;
        // super still receives every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super, so the activity closes only through this dialog's Yes button;
        // No has a null listener and just dismisses the dialog.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setIcon(R.drawable.ic_close);
        alertBuilder.setTitle(getString(R.string.app_name));
        alertBuilder.setMessage("Are you sure you want to Close");
        alertBuilder.setPositiveButton("Yes", new ConfirmClickListener(this, 0));

        alertBuilder.setNegativeButton("No", null);
        alertBuilder.create().show();
    }
}
