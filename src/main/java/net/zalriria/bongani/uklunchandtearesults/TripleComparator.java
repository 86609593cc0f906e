/*
 * Orders Game3Result triples by first, then second, then third value, each consulted only on a
 * tie, casting both arguments to Game3Result.
 */
package net.zalriria.bongani.uklunchandtearesults;

import java.util.Comparator;

class TripleComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareTriples((model.Game3Result)o1, (model.Game3Result)o2);
    }

    public int compareTriples(model.Game3Result o1, model.Game3Result o2){
        int result;
        result = o1.getFirst().compareTo(o2.getFirst());
        if (result == 0){
            result = o1.getSecond().compareTo(o2.getSecond());
            if (result == 0)
                result = o1.getThird().compareTo(o2.getThird());
        }
        return result;
    }
}
