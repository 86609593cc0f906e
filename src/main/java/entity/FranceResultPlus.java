package entity;

/** A row of the france_result_plus table. */
public final class FranceResultPlus extends PowerBallResult {
    public FranceResultPlus(int id, String gameDate, int ball1, int ball2, int ball3, int ball4, int ball5, int powerBall) {
        super(id, gameDate, ball1, ball2, ball3, ball4, ball5, powerBall);
    }
}
