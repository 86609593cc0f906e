/*
 * Wraps six ball numbers in a list and serves them by position through three sets of getters that
 * return the same values. Equality and hashing delegate to that list.
 */
package app.model;

import java.util.Arrays;
import java.util.List;

/**
 * Six ball numbers. Two results with the same numbers in the same order are equal.
 */
public class Game6Result {
    private final List<Integer> numbers;

    public Game6Result(int first, int second, int third, int fourth, int fifth, int sixth) {
        // Arrays.asList boxes the ints into a fixed-size list, and no member adds to it or removes
        // from it.
        numbers = Arrays.asList(first, second, third, fourth, fifth, sixth);
    }

    public Integer first() { return numbers.get(0); }
    public Integer second() { return numbers.get(1); }
    public Integer third() { return numbers.get(2); }
    public Integer fourth() { return numbers.get(3); }
    public Integer fifth() { return numbers.get(4); }
    public Integer sixth() { return numbers.get(5); }
    public Integer getNumber1() { return numbers.get(0); }
    public Integer getNumber2() { return numbers.get(1); }
    public Integer getNumber3() { return numbers.get(2); }
    public Integer getNumber4() { return numbers.get(3); }
    public Integer getNumber5() { return numbers.get(4); }
    public Integer getNumber6() { return numbers.get(5); }
    /**
     * Each getImage getter returns the ball number itself, not a resource id.
     */
    public Integer getImage1() { return numbers.get(0); }
    public Integer getImage2() { return numbers.get(1); }
    public Integer getImage3() { return numbers.get(2); }
    public Integer getImage4() { return numbers.get(3); }
    public Integer getImage5() { return numbers.get(4); }
    public Integer getImage6() { return numbers.get(5); }

    @Override
    public boolean equals(Object o) {
        // A result built from 6, 5, 4, 3, 2, 1 therefore differs from one built from 1, 2, 3, 4,
        // 5, 6.
        return o instanceof Game6Result && numbers.equals(((Game6Result) o).numbers);
    }

    @Override
    public int hashCode() {
        return numbers.hashCode();
    }
}
