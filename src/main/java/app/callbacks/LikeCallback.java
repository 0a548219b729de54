package app.callbacks;

/**
 * What a like button reports: toggleLike when it became liked, toggleLikeSilently when unliked.
 */
public interface LikeCallback {
    /**
     * Called after the button has turned to liked.
     */
    void toggleLike();

    /**
     * Called after the button has turned back.
     */
    void toggleLikeSilently();
}
