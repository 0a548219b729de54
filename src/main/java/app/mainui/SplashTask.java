package app.mainui;

import android.content.Intent;

import com.norbeno.lovewishes.Activity.MainActivity;
import com.norbeno.lovewishes.Activity.SplashActivity;

import java.util.TimerTask;

/**
 * Runs once the splash timer fires: opens the home screen and closes the splash, so back does not
 * return to it.
 */
public final class SplashTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish runs after startActivity, so the home screen is already launched when the splash
        // goes.
        activity.finish();
    }
}
