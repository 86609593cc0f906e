package data;

import java.util.ArrayList;
import java.util.List;

import model.DetailedRoll;

/**
 * The lunchtime and teatime draws together, with session names.
 */
public class LunchTeaResultsStore {
    public static List<DetailedRoll> results = new ArrayList<>();
}
