package model;

import java.util.ArrayList;

/**
 * One family column (a number range or a same-ending group): its title, and one entry per lunch
 * draw and per tea draw holding the balls of that draw that belong to the family.
 */
public class Category {
    private final String title;
    private final ArrayList<DrawResult> lunchResults;
    private final ArrayList<DrawResult> teaResults;

    public Category(String title, ArrayList<DrawResult> lunchResults, ArrayList<DrawResult> teaResults) {
        this.title = title;
        this.lunchResults = lunchResults;
        this.teaResults = teaResults;
    }

    public String getTitle() { return title; }

    /** The lunch entries. */
    public ArrayList<DrawResult> getScores() { return lunchResults; }

    /** The tea entries. */
    public ArrayList<DrawResult> getAlternateScores() { return teaResults; }

    public void addLunchResult(DrawResult result) { lunchResults.add(result); }
    public void addTeaResult(DrawResult result) { teaResults.add(result); }
    public void addLunchDraw(DrawResult result) { addLunchResult(result); }
    public void addTeaDraw(DrawResult result) { addTeaResult(result); }
}
