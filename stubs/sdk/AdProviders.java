package sdk;

/**
 * Stand-in for an ad SDK's provider registry: the one shared AdProvider.
 */
public enum AdProviders {
    INSTANCE;

    private final AdProvider provider = new AdProvider();

    public AdProvider get() {
        return provider;
    }
}
