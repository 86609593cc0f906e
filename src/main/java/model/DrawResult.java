package model;

import java.util.Arrays;
import java.util.List;

/**
 * One draw: its date and seven balls, ball7 being the bonus ball. Callers read the date and the
 * balls under several names (title, label, draw date; ball, number, value), all the same values.
 * A ball is null where a family entry leaves its slot empty.
 */
public class DrawResult {
    private String date;
    private Integer ball1, ball2, ball3, ball4, ball5, ball6, ball7;

    public DrawResult() {
    }

    public DrawResult(String date, Integer ball1, Integer ball2, Integer ball3, Integer ball4,
                      Integer ball5, Integer ball6, Integer ball7) {
        this.date = date;
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.ball6 = ball6;
        this.ball7 = ball7;
    }

    public void setDate(String date) { this.date = date; }
    public void setBall1(Integer ball) { ball1 = ball; }
    public void setBall2(Integer ball) { ball2 = ball; }
    public void setBall3(Integer ball) { ball3 = ball; }
    public void setBall4(Integer ball) { ball4 = ball; }
    public void setBall5(Integer ball) { ball5 = ball; }
    public void setBall6(Integer ball) { ball6 = ball; }
    public void setBall7(Integer ball) { ball7 = ball; }

    public String getTitle() { return date; }
    public String getLabel() { return date; }
    public String getDrawDate() { return date; }
    public String getHeader() { return date; }

    public Integer getBall1() { return ball1; }
    public Integer getBall2() { return ball2; }
    public Integer getBall3() { return ball3; }
    public Integer getBall4() { return ball4; }
    public Integer getBall5() { return ball5; }
    public Integer getBall6() { return ball6; }
    public Integer getBall7() { return ball7; }
    public Integer getNumber1() { return ball1; }
    public Integer getNumber2() { return ball2; }
    public Integer getNumber3() { return ball3; }
    public Integer getNumber4() { return ball4; }
    public Integer getNumber5() { return ball5; }
    public Integer getNumber6() { return ball6; }
    public Integer getNumber7() { return ball7; }
    public Integer getValue1() { return ball1; }
    public Integer getValue2() { return ball2; }
    public Integer getValue3() { return ball3; }
    public Integer getValue4() { return ball4; }
    public Integer getValue5() { return ball5; }
    public Integer getValue6() { return ball6; }
    public Integer getValue7() { return ball7; }
    public Integer getBonusBall() { return ball7; }
    public Integer getBonusNumber() { return ball7; }

    /** All seven balls in draw order, bonus last. */
    public List<Integer> getNumbers() {
        return Arrays.asList(ball1, ball2, ball3, ball4, ball5, ball6, ball7);
    }

    public List<Integer> getBalls() { return getNumbers(); }

    /** The numbers that "Where they come from" looks for in the other draws: this draw's own. */
    public List<Integer> getHighlighted() { return getNumbers(); }

    /** Sum of the six main balls. */
    public int getTotal() {
        return ball1 + ball2 + ball3 + ball4 + ball5 + ball6;
    }

    /** Sum of all seven balls, bonus included. */
    public int getTotalWithBonus() {
        return getTotal() + ball7;
    }
}
