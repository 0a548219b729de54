package styles;

/**
 * Stand-in for the styleable that LineHeightTextView reads, handed on to Material's: text
 * appearance, then android:lineHeight (1) and lineHeight (2).
 */
public final class StyleableAttrs {
    public static final int[] textAppearance = com.google.android.material.R.styleable.MaterialTextView;
}
