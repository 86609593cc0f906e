package app.model;

import model.ImageResolver;

/**
 * Number to plain (not highlighted) ball image: the second image of the value's trio in
 * ResourceIds (see ImageResolver). -100 gives the blank slot.
 */
public class AltImageResources {
    private static int plain(int n) { return ImageResolver.image(n, ImageResolver.PLAIN); }

    public static int getImageId(int n) { return plain(n); }
    public static int altImageFor(int n) { return plain(n); }
    public static int imageFor(int n) { return plain(n); }
    public static int defaultImage(int n) { return plain(n); }
    public static int ballImage(int n) { return plain(n); }
    public static int forNumber(int n) { return plain(n); }
    public static int resolve(int n) { return plain(n); }
    public static int getImage(int n) { return plain(n); }
    public static int altResource(int n) { return plain(n); }
}
