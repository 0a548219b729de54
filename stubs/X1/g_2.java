package X1;

/**
 * Stand-in for an ads SDK value that ll's kind 1 passes on unread.
 */
public final class g_2 {
}
