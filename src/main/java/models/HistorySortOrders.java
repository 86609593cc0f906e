/*
 * Mutable record of a ball's skip history, filled through the setters. It also holds comparators
 * that sort lists of records by current skip or by ball number. The lower-camel names refer to the
 * same comparator objects as the upper-case ones.
 */
package models;

import java.util.Comparator;

/**
 * One ball with its current skip and the four skips before it (newest first), with the orders the
 * skips history screens sort by.
 */
public class HistorySortOrders {
    private int ballNumber;
    /**
     * skip1 to skip4 play no part in sorting. Only currentSkip and ballNumber feed the
     * comparators.
     */
    private int currentSkip, skip1, skip2, skip3, skip4;

    /**
     * Orders by getCurrentSkip alone. The reversed form flips the whole comparison, so descending
     * puts the largest current skip first. Records with equal skips keep their list order under a
     * stable sort.
     */
    public static final Comparator<HistorySortOrders> BY_SKIP_ASCENDING = Comparator.comparingInt(HistorySortOrders::getCurrentSkip);
    public static final Comparator<HistorySortOrders> BY_SKIP_DESCENDING = BY_SKIP_ASCENDING.reversed();
    /**
     * Orders by getBall. Descending puts ball 49 ahead of ball 1.
     */
    public static final Comparator<HistorySortOrders> BY_NUMBER_ASCENDING = Comparator.comparingInt(HistorySortOrders::getBall);
    public static final Comparator<HistorySortOrders> BY_NUMBER_DESCENDING = BY_NUMBER_ASCENDING.reversed();
    /**
     * These aliases point to the same objects as the constants above, so sorting by either name
     * gives the same order.
     */
    public static final Comparator<HistorySortOrders> skipsAscending = BY_SKIP_ASCENDING;
    public static final Comparator<HistorySortOrders> skipsDescending = BY_SKIP_DESCENDING;
    public static final Comparator<HistorySortOrders> numbersAscending = BY_NUMBER_ASCENDING;
    public static final Comparator<HistorySortOrders> numbersDescending = BY_NUMBER_DESCENDING;

    public void setBallNumber(int ballNumber) { this.ballNumber = ballNumber; }
    public void setCurrentSkip(int currentSkip) { this.currentSkip = currentSkip; }
    public void setSkip1(int skip) { skip1 = skip; }
    public void setSkip2(int skip) { skip2 = skip; }
    public void setSkip3(int skip) { skip3 = skip; }
    public void setSkip4(int skip) { skip4 = skip; }

    public int getBall() { return ballNumber; }
    public int getCurrentSkip() { return currentSkip; }
    public int getSkip1() { return skip1; }
    public int getSkip2() { return skip2; }
    public int getSkip3() { return skip3; }
    public int getSkip4() { return skip4; }
}
