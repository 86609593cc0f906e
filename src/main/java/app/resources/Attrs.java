package app.resources;

import com.google.android.material.R;

/** Theme attribute ids that MaterialCheckBox reads: its default style and the colours of its tint. */
public abstract class Attrs {
    public static int checkBoxStyle = R.attr.checkboxStyle;
    public static int controlColor = R.attr.colorControlActivated;
    public static int foregroundColor = R.attr.colorOnSurface;
    public static int surfaceColor = R.attr.colorSurface;
}
