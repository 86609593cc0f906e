/*
 * Value object for three ball numbers in a fixed order. Equality and hashing use all three values.
 */
package model;

import java.util.Objects;

/**
 * Three ball numbers. Two triples with the same numbers in the same order are equal.
 */
public class Game3Result {
    private final Integer first, second, third;

    public Game3Result(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Integer getFirst() { return first; }
    public Integer getSecond() { return second; }
    public Integer getThird() { return third; }
    public Integer first() { return first; }
    public Integer second() { return second; }
    public Integer third() { return third; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Game3Result)) {
            return false;
        }
        Game3Result other = (Game3Result) o;
        // Integer.equals compares values. Using == would compare boxed objects, and two boxes of
        // the same value are not always the same object.
        return first.equals(other.first) && second.equals(other.second) && third.equals(other.third);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields equals uses, so equal triples hash alike.
        return Objects.hash(first, second, third);
    }
}
