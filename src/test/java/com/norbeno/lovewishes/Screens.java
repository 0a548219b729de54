package com.norbeno.lovewishes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.norbeno.lovewishes.Activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.ads.QuoteDatabase;
import model.Quote;

/** What the screen tests share: a fresh start through the home screen, and what they read back. */
final class Screens {
    /**
     * The home screen copies the bundled database on the first start. FileProvider keeps the first
     * test's folders in a static cache; each test has its own.
     */
    static MainActivity freshStart() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist for find and press.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads back through the app's own database, building a new QuoteDatabase on each call; null
     * when no quote has the id.
     */
    static String liked(Context context, int id) {
        for (Object quote : new QuoteDatabase((Application) context.getApplicationContext()).queryQuotes("ASC")) {
            if (((Quote) quote).id == id) {
                return ((Quote) quote).liked;
            }
        }
        return null;
    }

    static String clipboard(Context context) {
        // Throws when nothing has been copied, since getPrimaryClip is then null.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A dialog button's listener runs from the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs what the click posted, so the dialog's result is in place when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(AlertDialog dialog, int id) {
        // Throws when the dialog has no TextView with that id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Depth first, the root itself before its children; the first match in child order wins, and
     * null means none matched.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picture in the app's external Pictures folder, as a gallery would hold it. */
    static File picture(int width, int height) throws Exception {
        // Always the same name, so a second call overwrites the first picture.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
