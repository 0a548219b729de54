package colorpicker;

/**
 * Stand-in for the colour picker library's listener: told each colour the picker moves to.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
