/*
 * Text view that, after applying a text appearance, can also apply a line height read from that
 * appearance. setTextAppearance checks a boolean theme attribute that defaults to true, then reads
 * the appearance through the MaterialTextView styleable. resolveDimensionPixelSize resolves the
 * size, and a negative result leaves the current line height in place.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {

  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Returns the pixel size from the first index in attrs that yields a value of zero or more, or
   * -1 if none does, including when attrs is empty.
   */
  public static int resolveDimensionPixelSize(
      Context context, TypedArray typedArray, int... attrs) {
    TypedValue typedValue = new TypedValue();
    boolean hasValue;
    int resolvedIndex;

    resolvedIndex = -1;
    // The loop stops at the first hit: with attrs {1, 2}, if index 1 gives 24 px then index 2 is
    // never read.
    for (int i = 0; i < attrs.length && resolvedIndex < 0; i++) {
      int attr = attrs[i];
      hasValue = typedArray.getValue(attr, typedValue);

      // A theme attribute reference is resolved against the current theme.
      if (hasValue && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray resolvedArray = context.getTheme().obtainStyledAttributes(new int[] {typedValue.data});
        resolvedIndex = resolvedArray.getDimensionPixelSize(0, -1);
        // The temporary array from the theme is recycled as soon as its single value has been
        // read.
        resolvedArray.recycle();
      } else {
        resolvedIndex = typedArray.getDimensionPixelSize(attr, -1);
      }
    }
    return resolvedIndex;
  }

  @Override
  public final void setTextAppearance(Context context, int resId) {
    int lineHeight;
    super.setTextAppearance(context, resId);
    // A boolean theme attribute gates the feature and counts as true when it is absent.
    if (MaterialAttributes.resolveBoolean(context, 2130969793, true)) {
      TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextView);
      Context ctx = getContext();
      lineHeight = resolveDimensionPixelSize(ctx, appearance, 1, 2);
      appearance.recycle();
      // A negative result means neither index held a size, so the existing line height stays.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }
}
