package data;

import java.util.ArrayList;
import java.util.List;

import model.DrawResult;

/**
 * The lunchtime draws as last loaded.
 */
public class LunchResultsStore {
    public static List<DrawResult> results = new ArrayList<>();
}
