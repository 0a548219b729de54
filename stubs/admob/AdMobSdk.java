package admob;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import ads.AdapterStatus;
import ads.InitializationCompleteListener;
import ads.InitializationStatus;

/**
 * Stand-in for the AdMob SDK's entry point. This build holds no mediation adapters, so set-up
 * reports the SDK itself as the one ready adapter, with the time it took.
 */
public final class AdMobSdk {
    private static final AdMobSdk INSTANCE = new AdMobSdk();
    public boolean initialized;

    public static AdMobSdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, InitializationCompleteListener listener) {
        long start = SystemClock.elapsedRealtime();
        initialized = true;
        Map<String, AdapterStatus> statuses = new HashMap<>();
        statuses.put(AdMobSdk.class.getName(), new AdapterStatus("Ready", (int) (SystemClock.elapsedRealtime() - start)));
        // Calls the listener before returning; the SDK reports set-up later.
        listener.onInitializationComplete(new InitializationStatus(statuses));
    }
}
