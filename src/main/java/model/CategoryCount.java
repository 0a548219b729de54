package model;

/**
 * One category with the number of quotes in it, as searchCategories reads it.
 */
public class CategoryCount {
    public String name;
    public String fileName;
    /**
     * Kept as text and shown as is, e.g. "0" for an empty category.
     */
    public String count;
}
