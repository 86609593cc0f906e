/*
 * Immutable holder for one pair row: the constructor fixes the id and both balls, and the getters
 * only read them back.
 */
package entity;

/** A row of the wheelcombinations table: one two-number combination. */
public final class PairRow {
    private final int id;
    private final int ball1;
    private final int ball2;

    public PairRow(int id, int ball1, int ball2) {
        this.id = id;
        this.ball1 = ball1;
        this.ball2 = ball2;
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
}
