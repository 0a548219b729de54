package ads;

import java.util.Map;

/**
 * Stand-in for the AdMob SDK's set-up result: each adapter's status by name.
 */
public final class InitializationStatus {
    private final Map<String, AdapterStatus> statuses;

    public InitializationStatus(Map<String, AdapterStatus> statuses) {
        this.statuses = statuses;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return statuses;
    }
}
