/*
 * Orders ArrayItem pairs by first value, then by second value when the first values tie, casting
 * both arguments, so any other type throws ClassCastException.
 */
package net.zalriria.bongani.uklunchandtearesults;

import java.util.Comparator;

class PairComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return comparePairs((model.ArrayItem)o1, (model.ArrayItem)o2);
    }

    public int comparePairs(model.ArrayItem o1, model.ArrayItem o2){
        int result;
        result = o1.getFirst().compareTo(o2.getFirst());
        if (result == 0){
            result = o1.getSecond().compareTo(o2.getSecond());
        }
        return result;
    }
}
