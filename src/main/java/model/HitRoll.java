/*
 * Mutable counter row: the setters fill three ball numbers and a hit count, and the getters read
 * them back as first, second and third.
 */
package model;

/**
 * Three balls and how many draws held all three.
 */
public class HitRoll {
    private int num1, num2, num3, hits;

    public void setNum1(int num1) { this.num1 = num1; }
    public void setNum2(int num2) { this.num2 = num2; }
    public void setNum3(int num3) { this.num3 = num3; }
    public void setHits(int hits) { this.hits = hits; }

    public int getFirst() { return num1; }
    public int getSecond() { return num2; }
    public int getThird() { return num3; }
    public int getHits() { return hits; }
}
