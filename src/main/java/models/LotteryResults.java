package models;

import java.util.ArrayList;
import java.util.List;

import model.DetailedRoll;
import model.DrawResult;

/**
 * The draws as the results screens show them: the lunchtime list, the teatime list and the
 * combined list with session names. Each list is empty until it is set.
 */
public class LotteryResults {
    private List<DrawResult> lunchResults = new ArrayList<>();
    private List<DrawResult> teaResults = new ArrayList<>();
    private List<DetailedRoll> lunchTeaResults = new ArrayList<>();

    public void setLunchResults(List<DrawResult> lunchResults) { this.lunchResults = lunchResults; }
    public void setTeaResults(List<DrawResult> teaResults) { this.teaResults = teaResults; }
    public void setLunchTeaResults(List<DetailedRoll> lunchTeaResults) { this.lunchTeaResults = lunchTeaResults; }

    public List<DrawResult> getLunchResults() { return lunchResults; }
    public List<DrawResult> getTeaResults() { return teaResults; }
    public List<DrawResult> getDraws() { return teaResults; }
    public List<DetailedRoll> getLunchTeaResults() { return lunchTeaResults; }
}
