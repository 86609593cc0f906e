/*
 * Builds a MaterialCheckBox under the Material Components light theme and turns on theme colours.
 * It toggles the box twice and reads the button tint for the current drawable state, comparing it
 * each time with colours taken from the same theme.
 */
package app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {
    @Test
    public void togglesWithMaterialThemeTint() {
        MaterialCheckBox box = new MaterialCheckBox(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light), null);
        box.setUseMaterialThemeColors(true);
        box.toggle();
        assertTrue(box.isChecked());
        // The tint list is read once, while the box is checked; the second check reuses it with
        // the unchecked drawable state.
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);
        // When checked, the tint is the theme's colorControlActivated.
        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated),
                tint.getColorForState(box.getDrawableState(), 0));
        box.toggle();
        int surface = MaterialColors.getColor(box, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(box, R.attr.colorOnSurface);
        // When unchecked, the tint is colorOnSurface layered over colorSurface at 0.54 alpha.
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), tint.getColorForState(box.getDrawableState(), 0));
    }
}
