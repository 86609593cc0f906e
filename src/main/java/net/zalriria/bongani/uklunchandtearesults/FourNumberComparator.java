/*
 * Orders FourNumberCombo values lexicographically: by first number, then second, third and fourth,
 * each compared with compareTo. The raw Comparator's compare casts both arguments and delegates to
 * compareQuads.
 */
package net.zalriria.bongani.uklunchandtearesults;

import java.util.Comparator;

import model.FourNumberCombo;

class FourNumberComparator implements Comparator{

    public int compareQuads(FourNumberCombo fNums1, FourNumberCombo fNums2) {
        // A later field is compared only when all earlier fields are equal.
        int s1 = fNums1.getFirst().compareTo(fNums2.getFirst());
        if(s1 == 0){
            s1 = fNums1.getSecond().compareTo(fNums2.getSecond());
            if(s1 == 0){
                s1 = fNums1.getThird().compareTo(fNums2.getThird());
                if(s1 == 0){
                    s1 = fNums1.getFourth().compareTo(fNums2.getFourth());
                }
            }
        }
        return s1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareQuads((FourNumberCombo) o1, (FourNumberCombo) o2);
    }
}
