/*
 * Opens QuotesActivity for the tapped category cell on the home grid. The cell's name becomes the
 * "category" extra that the list screen filters on.
 */
package gridclick;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norbeno.lovewishes.Activity.MainActivity;
import com.norbeno.lovewishes.Activity.QuotesActivity;


/**
 * A tapped category cell opens the quote list kept to that category.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final int mode;

    public GridItemClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, QuotesActivity.class);
        // The position indexes activity.quotes, so that list has to be the one the grid's adapter
        // shows, or a cell opens another category.
        intent.putExtra("category", activity.quotes.get(position).name);
        activity.startActivity(intent);
    }
}
