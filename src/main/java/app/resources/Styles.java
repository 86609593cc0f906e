package app.resources;

import com.google.android.material.R;

/** Style ids: MaterialCheckBox's default style. */
public abstract class Styles {
    public static int defaultCheckBox = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
