/*
 * Checkbox that can color its box from the current theme instead of a fixed tint. The constructor
 * wraps the context in a theme overlay, applies any tint given in XML and reads the theme-colors
 * flag. onAttachedToWindow applies the theme tint only when no tint is set, and
 * setUseMaterialThemeColors switches it on or off. The theme tint list is built on first need and
 * then reused.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import app.resources.Attrs;
import app.resources.ShapeAttrs;
import app.resources.Styles;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialCheckBox extends AppCompatCheckBox {
    private static final int defaultStyleRes = Styles.defaultCheckBox;
    private static final int[][] checkedStates;
    /**
     * Built from the view's theme colors on first request and then reused; since nothing resets
     * it, the same list is used from then on.
     */
    private ColorStateList materialThemeTintList;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, Attrs.checkBoxStyle);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay has to go into the super call, the first statement; getContext then returns
        // the wrapped context, so the attributes below resolve against it.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyleRes), attrs, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, ShapeAttrs.checkBox, defStyleAttr, defaultStyleRes);
        // An XML tint, when present, is set right away, and it later stops onAttachedToWindow from
        // replacing it.
        if (attributes.hasValue(ShapeAttrs.checkBoxTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, ShapeAttrs.checkBoxTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(ShapeAttrs.checkBoxUseMaterialThemeColors, false);
        attributes.recycle();
    }

    // Enabled/checked state combinations, in the order of the tint list colors
    static {
        // ColorStateList picks the first row whose states all match, and a negated id means that
        // state must be absent. For example, an enabled, unchecked box fails row 0 and matches row
        // 1.
        checkedStates = new int[4][];
        checkedStates[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_checked};
        checkedStates[1] = new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked};
        checkedStates[2] = new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked};
        checkedStates[3] = new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked};
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTintList == null) {
            int control = MaterialColors.getColor(this, Attrs.controlColor);
            int onSurface = MaterialColors.getColor(this, Attrs.foregroundColor);
            int surface = MaterialColors.getColor(this, Attrs.surfaceColor);
            // Each color is a foreground laid over the surface color at the given alpha: the full
            // control color when enabled and checked, the foreground at 0.54 when enabled and
            // unchecked, and the foreground at 0.38 for both disabled rows.
            this.materialThemeTintList = new ColorStateList(checkedStates, new int[]{MaterialColors.layer(surface, control, 1.0f), MaterialColors.layer(surface, onSurface, 0.54f), MaterialColors.layer(surface, onSurface, 0.38f), MaterialColors.layer(surface, onSurface, 0.38f)});
        }
        return this.materialThemeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false removes the tint list, including one that came from XML.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
