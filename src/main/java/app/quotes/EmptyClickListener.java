/*
 * Click listener whose onClick does nothing with the clicked view.
 */
package app.quotes;

import android.view.View;

public final class EmptyClickListener
        implements
        View.OnClickListener
{
    @Override
    public void onClick(View v) {}
}
