/*
 * Immutable holder for one five-number combination row. The constructor sets each value once and
 * the getters only read them back.
 */
package entity;

/** A row of the wheelcombinations5 table: one five-number combination. */
public final class QuintRow {
    private final int id;
    private final int ball1;
    private final int ball2;
    private final int ball3;
    private final int ball4;
    private final int ball5;

    /**
     * Values are stored as passed, with no range, order or duplicate check, so the balls keep
     * whatever order the caller used.
     */
    public QuintRow(int id, int ball1, int ball2, int ball3, int ball4, int ball5) {
        this.id = id;
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
    }

    public int getId() {
        return id;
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
}
