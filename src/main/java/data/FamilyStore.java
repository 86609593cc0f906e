package data;

import java.util.ArrayList;
import java.util.List;

import model.Category;

/**
 * Two family lists of the lunch and tea draws: categories holds the eight-number bands (1-8, 9-16,
 * ...), families the same-ending groups (0-9 by last digit).
 */
public class FamilyStore {
    public static List<Category> categories = new ArrayList<>();
    public static ArrayList<Category> families = new ArrayList<>();
}
