package accessibility;

import android.view.View;

/**
 * Stand-in for the accessibility action command type: performs an action on a view.
 */
public interface ViewCommand {
    boolean perform(View view);
}
