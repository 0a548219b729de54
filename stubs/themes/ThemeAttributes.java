package themes;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for Material's theme helper: a boolean theme attribute, or the default when the theme
 * has no boolean under it.
 */
public final class ThemeAttributes {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
