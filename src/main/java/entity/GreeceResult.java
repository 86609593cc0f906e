package entity;

/** A row of the greece_result table. */
public final class GreeceResult extends PowerBallResult {
    public GreeceResult(int id, String gameDate, int ball1, int ball2, int ball3, int ball4, int ball5, int powerBall) {
        super(id, gameDate, ball1, ball2, ball3, ball4, ball5, powerBall);
    }
}
