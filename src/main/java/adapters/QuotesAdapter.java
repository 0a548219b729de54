package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbeno.lovewishes.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import model.CategoryCount;

/**
 * The home grid: one cell a category, with its picture from assets/categories/, its name and its
 * quote count. items is the activity's own list, so a refilled list shows once the grid is rebound.
 */
public final class QuotesAdapter extends BaseAdapter {
    public Context context;
    public int layoutResId;
    public ArrayList<CategoryCount> items;

    public QuotesAdapter(Context context, int layoutResId, ArrayList<CategoryCount> items) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // The list is read on every call, so the count follows the shared list once the grid is
        // rebound.
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is the id, so ids shift when the list is refilled.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Its name, count and picture are all set again below,
        // so nothing from its earlier category stays.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutResId, parent, false);
        CategoryCount category = items.get(position);
        ((TextView) cell.findViewById(R.id.categoryName)).setText(category.name);
        ((TextView) cell.findViewById(R.id.categoryCount)).setText(category.count);
        ImageView image = cell.findViewById(R.id.categoryImage);
        // A category without its own picture keeps the cell's default one.
        try (InputStream in = context.getAssets().open("categories/" + category.name + ".png")) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // This runs when no asset matches the name. The name is used as it is, so it must
            // match the file name exactly.
            image.setImageResource(R.drawable.ic_couple2);
        }
        return cell;
    }
}
