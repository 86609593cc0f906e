package data;

import java.util.ArrayList;
import java.util.List;

import model.Category;

/**
 * The decade families (0-9, 10-19, ...) of the lunch and tea draws.
 */
public class CategoryStore {
    public static List<Category> categories = new ArrayList<>();
}
