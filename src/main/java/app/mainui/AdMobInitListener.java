/*
 * Receives the ads library's initialization result and writes debug log entries for each adapter
 * in its status map, giving the adapter's key, description and latency, plus a fixed open-bidding
 * message under a second tag.
 */
package app.mainui;

import android.util.Log;

import ads.AdapterStatus;
import ads.InitializationCompleteListener;
import ads.InitializationStatus;

import java.util.Map;

public final class AdMobInitListener implements InitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Both log calls sit inside the loop. An empty map logs nothing, and each adapter produces
        // two lines.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            Log.d("MyApp", String.format(
                "Adapter name: %s, Description: %s, Latency: %d",
                adapterClass, status.getDescription(), status.getLatency()));
            Log.d("Open Bidding", "FAN open bidding with AdMob as mediation partner selected");
            }

    }
}
