/*
 * Orders FiveImageSet quints by their first to fifth values in turn, casting both arguments, so
 * any other type throws ClassCastException.
 */
package net.zalriria.bongani.uklunchandtearesults;

import java.util.Comparator;

class QuintComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareQuints((model.FiveImageSet)o1, (model.FiveImageSet)o2);
    }

    public int compareQuints(model.FiveImageSet o1, model.FiveImageSet o2){
        int result;
        result = o1.getFirst().compareTo(o2.getFirst());
        if (result == 0){
            result = o1.getSecond().compareTo(o2.getSecond());
                // The ifs below are sequential rather than nested, but each one re-tests result,
                // so a later value is compared only while every earlier one tied.
                if (result == 0)

                    result = o1.getThird().compareTo(o2.getThird());
                        if (result == 0)
                        result = o1.getFourth().compareTo(o2.getFourth());
                            if (result == 0) {
                                result = o1.getFifth().compareTo(o2.getFifth());
                            }
        }
        return result;
    }
}
