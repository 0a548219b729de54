package com.norbeno.lovewishes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norbeno.lovewishes.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import model.CategoryCount;

/**
 * Starts the app under Robolectric, its host here: the splash, its timer, then the home screen it
 * opens. Prints what the home screen lists and saves a screenshot. Not part of the test run:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity home = HomeTest.startHome();
        System.out.println(home.getString(R.string.app_name) + ", home screen categories:");
        for (CategoryCount category : home.quotes) {
            System.out.println("  " + category.name + ": " + category.count + " quotes");
        }
        View screen = home.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi, about 720 by 1280 px; a zero size
        // would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because of NATIVE graphics mode.
        screen.draw(new Canvas(shot));
        // Relative to the working directory; Maven's target folder must already exist.
        File file = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
