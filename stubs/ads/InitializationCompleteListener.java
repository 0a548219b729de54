package ads;

/**
 * Stand-in for the AdMob SDK's set-up listener.
 */
public interface InitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
