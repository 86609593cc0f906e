package app.resources;

import com.google.android.material.R;

/** MaterialCheckBox's styleable and the indexes into it that MaterialCheckBox reads. */
public abstract class ShapeAttrs {
    public static int[] checkBox = R.styleable.MaterialCheckBox;
    public static int checkBoxTint = R.styleable.MaterialCheckBox_buttonTint;
    public static int checkBoxUseMaterialThemeColors = R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
