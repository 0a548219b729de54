package sdk;

import android.content.Context;

/**
 * Stand-in for an ad SDK's provider object: set-up keeps the application context and app id.
 */
public final class AdProvider {
    public Context context;
    public String appId;

    public void initWithContext(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
