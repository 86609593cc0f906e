/*
 * Holds a one-element attribute id array and an int index that starts at 0, both public mutable
 * statics.
 */
package app.lotto;

public abstract class ArrayIds {
    public static int[] attrs=new int[]{2130969066};
public static int attrIndex=0;

    }
