package model;

import app.lotto.ResourceIds;

/**
 * Number to ball image. ResourceIds holds the images in trios, one per value, in the order the
 * trio table below gives: balls 1-49 take trios 1-49, 0 (a gap size) trio 50, the header values
 * 101-106 trios 51-56 and 108 (banker) trio 57; anything else, such as -100 for a blank slot,
 * gets trio 58. The first image of a trio is the highlighted one, the second the plain one
 * (AltImageResources), the third the alternate highlight.
 */
public class ImageResolver {
    public static final int HIGHLIGHTED = 0, PLAIN = 1, ALTERNATE = 2;
    private static int[][] trios;

    /** The image of value n from the given position of its trio. */
    public static int image(int n, int position) {
        if (trios == null) {
            int[][] table = new int[58][3];
            try {
                for (int i = 0; i < table.length * 3; i++) {
                    table[i / 3][i % 3] = ResourceIds.class.getField("resource" + (i + 1)).getInt(null);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            trios = table;
        }
        int trio;
        if (n >= 1 && n <= 49) {
            trio = n - 1;
        } else if (n == 0) {
            trio = 49;
        } else if (n >= 101 && n <= 106) {
            trio = n - 51;
        } else if (n == 108) {
            trio = 56;
        } else {
            trio = 57;
        }
        return trios[trio][position];
    }

    public static int imageFor(int n) { return image(n, HIGHLIGHTED); }
    public static int getImageId(int n) { return image(n, HIGHLIGHTED); }
    public static int selectedImage(int n) { return image(n, HIGHLIGHTED); }
    public static int ballImage(int n) { return image(n, HIGHLIGHTED); }
    public static int gapImage(int n) { return image(n, HIGHLIGHTED); }
    public static int resolve(int n) { return image(n, HIGHLIGHTED); }
    public static int forNumber(int n) { return image(n, HIGHLIGHTED); }
    public static int forHighlightedNumber(int n) { return image(n, HIGHLIGHTED); }
    public static int getImage(int n) { return image(n, HIGHLIGHTED); }
    public static int getHighlightedImage(int n) { return image(n, HIGHLIGHTED); }
    public static int highlightedResource(int n) { return image(n, HIGHLIGHTED); }
    public static int primaryResource(int n) { return image(n, HIGHLIGHTED); }
    public static int getAlternateImageId(int n) { return image(n, ALTERNATE); }
    public static int neighbourBallImage(int n) { return image(n, ALTERNATE); }
}
