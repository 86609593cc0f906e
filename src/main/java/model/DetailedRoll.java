package model;

/**
 * One draw with the name of its session (lunchtime or teatime): a DrawResult whose label is the
 * game name.
 */
public class DetailedRoll extends DrawResult {
    private final String gameName;

    public DetailedRoll(String date, String gameName, Integer ball1, Integer ball2, Integer ball3,
                        Integer ball4, Integer ball5, Integer ball6, Integer ball7) {
        super(date, ball1, ball2, ball3, ball4, ball5, ball6, ball7);
        this.gameName = gameName;
    }

    @Override
    public String getLabel() { return gameName; }
    public String getSession() { return gameName; }
}
