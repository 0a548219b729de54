package H2;

/**
 * Stand-in for the ads SDK object that ll's kind 2 fills field by field after construction.
 */
public final class w_2 {
    public final int kind;
    public Object i_2, b, c, d, e, f, g, h;
    public String a;

    public w_2(int kind) {
        this.kind = kind;
    }
}
