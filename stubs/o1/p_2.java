package o1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Glide's request tracker: the models requested so far.
 */
public class p_2 {
    public final List<Object> requests = new ArrayList<>();
}
