/*
 * Holds the layout animation resource id that CombinationsFragment applies to its list.
 */
package app.lotto;

public abstract class LayoutAnimationIds {
    public static int layoutAnimationId = R.anim.number_list_layout_animation;
}
