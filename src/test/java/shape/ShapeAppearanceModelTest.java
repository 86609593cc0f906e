/*
 * Builds a shape model from the Material small-component style and checks its corners against a
 * 100 by 100 box: a rounded treatment, the style's small corner size and a round-rect result. It
 * then swaps one corner for a cut treatment and applies a half-size corner to a default model.
 */
package shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeAppearanceModelTest {
    @Test
    public void readsCornersFromStyleAndTreatments() {
        Context context = RuntimeEnvironment.getApplication();
        RectF bounds = new RectF(0, 0, 100, 100);
        ShapeAppearanceModel model = ShapeAppearanceModel.builderFromStyle(
                context, R.style.ShapeAppearance_MaterialComponents_SmallComponent, 0).build();
        // getDimensionPixelSize rounds to whole pixels, so the zero-tolerance check expects the
        // style's corner to resolve to that same rounded value.
        float small = context.getResources().getDimensionPixelSize(R.dimen.mtrl_shape_corner_size_small_component);
        assertTrue(model.getTopLeftCorner() instanceof RoundedCornerTreatment);
        assertEquals(small, model.getBottomRightCornerSize().getCornerSize(bounds), 0f);
        assertTrue(model.isRoundRect(bounds));

        // A treatment built with its own size hands that size to the corner.
        ShapeAppearanceModel cut = model.toBuilder().setTopRightCorner(new CutCornerTreatment(6f)).build();
        assertEquals(6f, cut.getTopRightCornerSize().getCornerSize(bounds), 0f);
        // For the 100 by 100 box, HALF_SIZE gives 50.
        assertEquals(0.5f * 100, ShapeAppearanceModel.builder().build()
                .withCornerSize(ShapeAppearanceModel.HALF_SIZE).getTopLeftCornerSize().getCornerSize(bounds), 0f);
    }
}
