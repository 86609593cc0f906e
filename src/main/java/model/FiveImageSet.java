/*
 * Value object for five ball numbers held in a fixed-size list. It is read by position under
 * several getter names, and it works as a key in hash-based collections because equals and
 * hashCode both rest on the list.
 */
package model;

import java.util.Arrays;
import java.util.List;

/**
 * Five ball numbers. Two sets with the same numbers in the same order are equal.
 */
public class FiveImageSet {
    private final List<Integer> numbers;

    public FiveImageSet(int first, int second, int third, int fourth, int fifth) {
        // Arrays.asList boxes the five ints into a fixed-size list. The field is never handed out,
        // so the order given here is the order that equality compares.
        numbers = Arrays.asList(first, second, third, fourth, fifth);
    }

    public Integer getFirst() { return numbers.get(0); }
    public Integer getSecond() { return numbers.get(1); }
    public Integer getThird() { return numbers.get(2); }
    public Integer getFourth() { return numbers.get(3); }
    public Integer getFifth() { return numbers.get(4); }
    public Integer first() { return numbers.get(0); }
    public Integer second() { return numbers.get(1); }
    public Integer third() { return numbers.get(2); }
    public Integer fourth() { return numbers.get(3); }
    public Integer fifth() { return numbers.get(4); }
    public Integer getNumber1() { return numbers.get(0); }
    public Integer getNumber2() { return numbers.get(1); }
    public Integer getNumber3() { return numbers.get(2); }
    public Integer getNumber4() { return numbers.get(3); }
    public Integer getNumber5() { return numbers.get(4); }
    public Integer getImage1() { return numbers.get(0); }
    public Integer getImage2() { return numbers.get(1); }
    public Integer getImage3() { return numbers.get(2); }
    public Integer getImage4() { return numbers.get(3); }
    public Integer getImage5() { return numbers.get(4); }

    @Override
    public boolean equals(Object o) {
        // Order matters: (1,2,3,4,5) and (5,4,3,2,1) are not equal, because List.equals compares
        // the elements position by position.
        return o instanceof FiveImageSet && numbers.equals(((FiveImageSet) o).numbers);
    }

    @Override
    public int hashCode() {
        // List.hashCode agrees with equals, so equal sets fall into the same hash bucket.
        return numbers.hashCode();
    }
}
