/*
 * Value object for four ball numbers. It is read by position under several getter names, and
 * equality and hashing both come from the list.
 */
package model;

import java.util.Arrays;
import java.util.List;

/**
 * Four ball numbers. Two combinations with the same numbers in the same order are equal.
 */
public class FourNumberCombo {
    private final List<Integer> numbers;

    public FourNumberCombo(int first, int second, int third, int fourth) {
        // The order of the arguments becomes the list order, which equals and hashCode both depend
        // on.
        numbers = Arrays.asList(first, second, third, fourth);
    }

    public Integer getFirst() { return numbers.get(0); }
    public Integer getSecond() { return numbers.get(1); }
    public Integer getThird() { return numbers.get(2); }
    public Integer getFourth() { return numbers.get(3); }
    public Integer first() { return numbers.get(0); }
    public Integer second() { return numbers.get(1); }
    public Integer third() { return numbers.get(2); }
    public Integer fourth() { return numbers.get(3); }
    public Integer getNumber1() { return numbers.get(0); }
    public Integer getNumber2() { return numbers.get(1); }
    public Integer getNumber3() { return numbers.get(2); }
    public Integer getNumber4() { return numbers.get(3); }

    @Override
    public boolean equals(Object o) {
        // Compares position by position: (7,8,9,10) equals only another combination holding 7, 8,
        // 9 and 10 in that order.
        return o instanceof FourNumberCombo && numbers.equals(((FourNumberCombo) o).numbers);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, so a combination can serve as a HashMap key or HashSet element.
        return numbers.hashCode();
    }
}
