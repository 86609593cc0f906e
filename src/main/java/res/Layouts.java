package res;

import app.lotto.R;

/** Layouts that ItemFragment inflates. */
public abstract class Layouts {
    public static int item_fragment = R.layout.item_fragment;
}
