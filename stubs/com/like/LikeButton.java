package com.like;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.callbacks.LikeCallback;

/**
 * Stand-in for the like button library's view: a solid mark, red when liked and grey when not.
 * A tap flips it and reports the new state to the LikeCallback it was given.
 */
public class LikeButton extends ImageView {
    private boolean liked;
    private LikeCallback listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setLiked(false);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageDrawable(new ColorDrawable(liked ? 0xFFE53935 : 0xFFB0BEC5));
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(LikeCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Flips without the library's like animation.
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.toggleLike();
            } else {
                listener.toggleLikeSilently();
            }
        }
        return super.performClick();
    }
}
