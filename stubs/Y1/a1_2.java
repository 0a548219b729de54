package Y1;

/**
 * Stand-in for an ads SDK value that ll's kind 4 passes on unread.
 */
public final class a1_2 {
}
