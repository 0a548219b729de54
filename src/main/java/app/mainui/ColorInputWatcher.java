/*
 * Text-change listener whose mode decides the action. In mode 0 it rebuilds the main activity's
 * quote list from a category search and rebinds the grid. In any other mode it tries to parse the
 * typed text as a colour for a colour picker view. The target is cast on every change to the type
 * its mode needs, so target and mode must match from construction.
 */
package app.mainui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import colorpicker.ColorPickerView;

import com.norbeno.lovewishes.Activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import model.CategoryCount;

public final class ColorInputWatcher implements TextWatcher {
    public  final KeyEvent.Callback target;
    // 0 filters the main list by the search text; otherwise the text is parsed as a colour for the picker.
    public final int mode;

    public ColorInputWatcher(KeyEvent.Callback target, int mode) {

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Nothing to do in either mode.
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do in either mode.
    }

  
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                final MainActivity activity = (MainActivity) target;
                activity.quotes.clear();
                // The search reads the activity's own search field, not the CharSequence passed to
                // this callback.
                final ArrayList<CategoryCount> arrayList = activity.quoteDatabase.searchCategories(activity.searchEditText.getText());

                Iterator<CategoryCount> iter = arrayList.iterator();
                while (iter.hasNext()) {
                    CategoryCount category = iter.next();
                    activity.quotes.add(category);
                }

                // The same adapter is set again so the grid redraws from the refilled list.
                activity.quotesGrid.setAdapter(activity.quotesAdapter);
                return;
             default:

        try {

            // Partial input such as "#12" makes parseColor throw. The exception is caught and
            // printed, so the picker keeps its previous colour until the text forms a valid
            // colour.
            int color = Color.parseColor( s.toString());
            final ColorPickerView colorPickerView = (ColorPickerView) target;
            colorPickerView.setColor(color, false);
            colorPickerView.refresh();
            colorPickerView.invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }
            }

    }
}
