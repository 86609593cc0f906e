package data;

import java.util.ArrayList;
import java.util.List;

import model.DrawResult;

/**
 * The teatime draws as last loaded.
 */
public class TeaResultsStore {
    public static List<DrawResult> results = new ArrayList<>();
}
