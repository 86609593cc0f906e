/*
 * Immutable base shared by the three result entities. Each subclass passes its whole row straight
 * to this constructor. Every field is final, so a result never changes once it is built, and the
 * getters only read values back.
 */
package entity;

/** A draw date, five balls and a power ball: the row shape of the france_result, france_result_plus and greece_result tables. */
public abstract class PowerBallResult {
    private final int id;
    private final String gameDate;
    private final int ball1;
    private final int ball2;
    private final int ball3;
    private final int ball4;
    private final int ball5;
    private final int powerBall;

    /**
     * Package-private, so only classes in package entity can build a result. Nothing checks the
     * values, so balls and date come back exactly as given.
     */
    PowerBallResult(int id, String gameDate, int ball1, int ball2, int ball3, int ball4, int ball5, int powerBall) {
        this.id = id;
        this.gameDate = gameDate;
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.powerBall = powerBall;
    }

    public int getId() {
        return id;
    }

    public String getGameDate() {
        return gameDate;
    }

    public int getBall1() {
        return ball1;
    }

    public int getBall2() {
        return ball2;
    }

    public int getBall3() {
        return ball3;
    }

    public int getBall4() {
        return ball4;
    }

    public int getBall5() {
        return ball5;
    }

    public int getPowerBall() {
        return powerBall;
    }
}
