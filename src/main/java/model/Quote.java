package model;

import java.io.Serializable;

/**
 * One row of the quote table. Serializable, because the quote list travels to QuoteActivity as an
 * intent extra. liked holds the fav column as the string "0" or "1".
 */
public class Quote implements Serializable {
    /**
     * This is the "id" extra QuoteActivity gets for the quote of the day.
     */
    public int id;
    public String authorName;
    public String text;
    public String categoryName;
    public String liked;
}
