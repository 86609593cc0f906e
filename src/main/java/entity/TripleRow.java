/*
 * Immutable holder for one three-number combination row. The constructor fixes the id and three
 * balls, unchecked, and the getters return them exactly as given.
 */
package entity;

/** A row of the wheelcombinations3 table: one three-number combination. */
public final class TripleRow {
    private final int id;
    private final int ball1;
    private final int ball2;
    private final int ball3;

    public TripleRow(int id, int ball1, int ball2, int ball3) {
        this.id = id;
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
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
}
