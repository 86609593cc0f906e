package models;

/**
 * A pair of balls and how many draws held both.
 */
public class HitItem {
    private int num1, num2, hits;

    public void setNum1(int num1) { this.num1 = num1; }
    public void setNum2(int num2) { this.num2 = num2; }
    public void setHits(int hits) { this.hits = hits; }

    public int getFirstBall() { return num1; }
    public int getSecondBall() { return num2; }
    public int getHitCount() { return hits; }
}
