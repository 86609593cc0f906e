package model;

/**
 * One draw with the name of its session (lunchtime or teatime): date, game name and seven balls,
 * ball7 being the bonus ball.
 */
public class DetailedRoll {
    private final String date;
    private final String gameName;
    private final Integer ball1, ball2, ball3, ball4, ball5, ball6, ball7;

    public DetailedRoll(String date, String gameName, Integer ball1, Integer ball2, Integer ball3,
                        Integer ball4, Integer ball5, Integer ball6, Integer ball7) {
        this.date = date;
        this.gameName = gameName;
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.ball6 = ball6;
        this.ball7 = ball7;
    }

    public String getTitle() { return date; }
    public String getDrawDate() { return date; }
    public String getLabel() { return gameName; }
    public String getSession() { return gameName; }

    public Integer getBall1() { return ball1; }
    public Integer getBall2() { return ball2; }
    public Integer getBall3() { return ball3; }
    public Integer getBall4() { return ball4; }
    public Integer getBall5() { return ball5; }
    public Integer getBall6() { return ball6; }
    public Integer getNumber1() { return ball1; }
    public Integer getNumber2() { return ball2; }
    public Integer getNumber3() { return ball3; }
    public Integer getNumber4() { return ball4; }
    public Integer getNumber5() { return ball5; }
    public Integer getNumber6() { return ball6; }
    public Integer getBonusBall() { return ball7; }

    /** Sum of the six main balls. */
    public int getTotal() {
        return ball1 + ball2 + ball3 + ball4 + ball5 + ball6;
    }

    /** Sum of all seven balls, bonus included. */
    public int getTotalWithBonus() {
        return getTotal() + ball7;
    }
}
