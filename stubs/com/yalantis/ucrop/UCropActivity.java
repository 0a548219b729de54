package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the crop library's screen, without its editor: it crops the input to the centre at
 * the requested aspect ratio, scales it down to the maximum size, writes a JPEG to the output Uri
 * and returns that Uri. A failure returns result 96 with the error.
 */
public class UCropActivity extends Activity {
    public static final String EXTRA = "com.yalantis.ucrop.";
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Uri output = extras.getParcelable(EXTRA + "OutputUri");
        try {
            Bitmap source;
            // Decodes, crops and writes on the main thread; the library does this in a background
            // task.
            try (InputStream in = getContentResolver().openInputStream(extras.getParcelable(EXTRA + "InputUri"))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("The input is not an image");
            }
            Bitmap cropped = crop(source, extras.getFloat(EXTRA + "AspectRatioX"), extras.getFloat(EXTRA + "AspectRatioY"),
                    extras.getInt(EXTRA + "MaxSizeX"), extras.getInt(EXTRA + "MaxSizeY"));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, extras.getInt(EXTRA + "CompressionQuality", 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA + "Error", e));
        }
        finish();
    }

    /** A ratio or size of 0 leaves that step out. */
    public static Bitmap crop(Bitmap source, float ratioX, float ratioY, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return cropped;
    }
}
