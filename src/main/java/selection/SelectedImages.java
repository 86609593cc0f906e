package selection;

import java.util.ArrayList;
import java.util.List;

/**
 * The ball numbers picked in the number picker, which the "Show Me" pattern highlights.
 */
public class SelectedImages {
    public static List<Integer> selected = new ArrayList<>();
}
