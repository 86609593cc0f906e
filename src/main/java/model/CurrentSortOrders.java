/*
 * A mutable pair of a ball number and its current skip, filled through the setters. The class also
 * holds shared comparators, which the skips screens pass to a sort to order their lists.
 */
package model;

import java.util.Comparator;

/**
 * One ball and the number of draws since it last came up, with the orders the skips screens sort by.
 */
public class CurrentSortOrders {
    private int ballNumber;
    private int currentSkip;

    /**
     * Compares getSkips only, so two balls with equal skips keep their existing order under a
     * stable sort such as List.sort. The descending form is the exact reverse of the ascending
     * one.
     */
    public static final Comparator<CurrentSortOrders> BY_SKIP_ASCENDING = Comparator.comparingInt(CurrentSortOrders::getSkips);
    public static final Comparator<CurrentSortOrders> BY_SKIP_DESCENDING = BY_SKIP_ASCENDING.reversed();
    public static final Comparator<CurrentSortOrders> BY_NUMBER_ASCENDING = Comparator.comparingInt(CurrentSortOrders::getNumber);
    public static final Comparator<CurrentSortOrders> BY_NUMBER_DESCENDING = BY_NUMBER_ASCENDING.reversed();
    /**
     * These lower-camel names point to the same comparator objects as the upper-case constants, so
     * either name sorts the same way.
     */
    public static final Comparator<CurrentSortOrders> skipAscending = BY_SKIP_ASCENDING;
    public static final Comparator<CurrentSortOrders> skipDescending = BY_SKIP_DESCENDING;
    public static final Comparator<CurrentSortOrders> numberAscending = BY_NUMBER_ASCENDING;
    public static final Comparator<CurrentSortOrders> numberDescending = BY_NUMBER_DESCENDING;

    public void setBallNumber(int ballNumber) { this.ballNumber = ballNumber; }
    public void setCurrentSkip(int currentSkip) { this.currentSkip = currentSkip; }

    public int getNumber() { return ballNumber; }
    public int getSkips() { return currentSkip; }
}
