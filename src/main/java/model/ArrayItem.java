package model;

import java.util.Objects;

/**
 * A pair of ball numbers. Two pairs with the same numbers in the same order are equal.
 */
public class ArrayItem {
    private final Integer first, second;

    public ArrayItem(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public Integer getFirst() { return first; }
    public Integer getSecond() { return second; }
    public Integer first() { return first; }
    public Integer second() { return second; }
    public Integer getFirstBall() { return first; }
    public Integer getSecondBall() { return second; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArrayItem && first.equals(((ArrayItem) o).first) && second.equals(((ArrayItem) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
