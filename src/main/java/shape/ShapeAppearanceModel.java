/*
 * Describes how a rectangle's outline is shaped: an edge treatment for each side, plus a corner
 * treatment and a corner size for each corner. The defaults are rounded corners of size 0 and
 * plain edges. Models come from Builder, which can start empty, be copied from a model by
 * toBuilder, or be filled from theme styles by builderFromStyle and builderFromAttributes. Those
 * readers let per-corner attributes fall back to shared ones. withCornerSize and
 * transformCornerSizes derive new models and leave the current one unchanged, and TreatmentFactory
 * obtains treatments and their sizes through the library's public ShapeAppearanceModel builder.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

public class ShapeAppearanceModel {

    /**
     * Maps one CornerSize to another; transformCornerSizes applies it to each of the four corners
     * separately.
     */
    public interface CornerSizeUnaryOperator {

        CornerSize apply(CornerSize cornerSize);

    }

    /**
     * A relative size of 0.5, meaning half of the bounds' shorter side: for 100 by 40 bounds the
     * corner size is 20.
     */
    public static final CornerSize HALF_SIZE = new RelativeCornerSize(0.5F);

    EdgeTreatment topEdge;
    EdgeTreatment rightEdge;
    EdgeTreatment bottomEdge;
    EdgeTreatment leftEdge;
    CornerSize topLeftCornerSize;
    CornerSize topRightCornerSize;
    CornerSize bottomRightCornerSize;
    CornerSize bottomLeftCornerSize;
    CornerTreatment topLeftCorner;
    CornerTreatment topRightCorner;
    CornerTreatment bottomRightCorner;
    CornerTreatment bottomLeftCorner;

    /**
     * Same defaults as a fresh Builder: rounded corner treatments, zero absolute sizes and plain
     * edge treatments.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = TreatmentFactory.createDefaultCornerTreatment();
        this.topRightCorner = TreatmentFactory.createDefaultCornerTreatment();
        this.bottomRightCorner = TreatmentFactory.createDefaultCornerTreatment();
        this.bottomLeftCorner = TreatmentFactory.createDefaultCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        this.topEdge = TreatmentFactory.createDefaultEdgeTreatment();
        this.rightEdge = TreatmentFactory.createDefaultEdgeTreatment();
        this.bottomEdge = TreatmentFactory.createDefaultEdgeTreatment();
        this.leftEdge = TreatmentFactory.createDefaultEdgeTreatment();

    }

    /**
     * Takes the builder's objects by reference, so the model shares its treatment and size objects
     * with the builder that built it.
     */
    private ShapeAppearanceModel(Builder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * When the style sets no corner size, the default corner size is 0 pixels.
     */
    public static Builder builderFromStyle(Context context, int defStyleAttr, int defStyleRes) {
        return builderFromStyleDefault(context, defStyleAttr, defStyleRes, 0);
    }

    private static Builder builderFromStyleDefault(
            Context context,
            int defStyleAttr,
            int defStyleRes,
            int defaultCornerSize) {
        return builderFromStyleSize(
                context, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
    }

    /**
     * When defStyleRes is non-zero, the context is wrapped with defStyleAttr as its theme, and
     * attributes are read from the defStyleRes style instead. builderFromAttributesSize passes the
     * shapeAppearance style and its overlay, so the overlay is the style read and the base style
     * is the theme it is read under.
     */
    private static Builder builderFromStyleSize(
            Context context,
            int defStyleAttr,
            int defStyleRes,
            CornerSize defaultCornerSize) {
        if (defStyleRes != 0) {
            context = new ContextThemeWrapper(context, defStyleAttr);
            defStyleAttr = defStyleRes;
        }

        // Reads the ShapeAppearance attributes from the style resource now held in defStyleAttr;
        // the finally block recycles the array even if reading throws.
        TypedArray a = context.obtainStyledAttributes(defStyleAttr, R.styleable.ShapeAppearance);

        try {
            // The corner family defaults to 0, the library's rounded family, and each corner's
            // family falls back to the shared cornerFamily.
            int cornerFamily = a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
            int cornerFamilyTopLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
            int cornerFamilyTopRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);

            // Each corner's size falls back first to cornerSize and then to defaultCornerSize. For
            // example, cornerSize 8dp at density 2 gives 16 px on every corner except one whose
            // cornerSizeTopLeft is 50%, which becomes a relative 0.5.
            CornerSize cornerSize = readCornerSize(a, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
            CornerSize cornerSizeTopLeft = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerSize cornerSizeTopRight = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerSize cornerSizeBottomRight =
                    readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerSize cornerSizeBottomLeft =
                    readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

            // Each corner call installs the family's treatment first and the read size second, so
            // the read size replaces any size the treatment brought.
            return new Builder()
                    .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
                    .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
                    .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
                    .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
        } finally {
            a.recycle();
        }
    }

    public static Builder builderFromAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return builderFromAttributesDefault(context, attrs, defStyleAttr, defStyleRes, 0);
    }

    public static Builder builderFromAttributesDefault(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            int defaultCornerSize) {
        return builderFromAttributesSize(
                context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
    }

    public static Builder builderFromAttributesSize(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            CornerSize defaultCornerSize) {
        // Only the two style resource ids are read from the view's attributes, each 0 when unset,
        // and this TypedArray is recycled before the style itself is read.
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
        int shapeAppearanceResourceId = a.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlayResourceId =
                a.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        a.recycle();

        return builderFromStyleSize(
                context, shapeAppearanceResourceId, shapeAppearanceOverlayResourceId, defaultCornerSize);
    }

    /**
     * Returns the default when the attribute is absent or is neither a dimension nor a fraction. A
     * dimension becomes an absolute size in whole pixels for the current display metrics. A
     * fraction becomes a relative size with base 1, so 50% gives 0.5.
     */
    private static CornerSize readCornerSize(
            TypedArray a, int index, CornerSize defaultValue) {
        android.util.TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return new AbsoluteCornerSize(
                    TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            return new RelativeCornerSize(value.getFraction(1.0F, 1.0F));
        }
        return defaultValue;
    }

    public EdgeTreatment getBottomEdge() {
        return bottomEdge;
    }

    public CornerTreatment getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    public CornerSize getBottomLeftCornerSize() {
        return bottomLeftCornerSize;
    }

    public CornerTreatment getBottomRightCorner() {
        return bottomRightCorner;
    }

    public CornerSize getBottomRightCornerSize() {
        return bottomRightCornerSize;
    }

    public EdgeTreatment getLeftEdge() {
        return leftEdge;
    }

    public EdgeTreatment getRightEdge() {
        return rightEdge;
    }

    public EdgeTreatment getTopEdge() {
        return topEdge;
    }

    public CornerTreatment getTopLeftCorner() {
        return topLeftCorner;
    }

    public CornerSize getTopLeftCornerSize() {
        return topLeftCornerSize;
    }

    public CornerTreatment getTopRightCorner() {
        return topRightCorner;
    }

    public CornerSize getTopRightCornerSize() {
        return topRightCornerSize;
    }

    /**
     * True only when three conditions hold. All four edges must be exactly the base EdgeTreatment
     * class, since subclasses fail the getClass check. Every corner size resolved on bounds must
     * equal the top-left one as an exact float. Every corner must be a RoundedCornerTreatment or a
     * subclass of it. Because sizes are resolved first, relative 0.5 and absolute 20 count as
     * equal on 100 by 40 bounds.
     */
    public boolean isRoundRect(RectF bounds) {
        boolean allEdgesEqual =
                leftEdge.getClass().equals(EdgeTreatment.class)
                        && rightEdge.getClass().equals(EdgeTreatment.class)
                        && topEdge.getClass().equals(EdgeTreatment.class)
                        && bottomEdge.getClass().equals(EdgeTreatment.class);
        float sizeTopLeft = topLeftCornerSize.getCornerSize(bounds);
        boolean allCornerSizesEqual =
                topRightCornerSize.getCornerSize(bounds) == sizeTopLeft
                        && bottomLeftCornerSize.getCornerSize(bounds) == sizeTopLeft
                        && bottomRightCornerSize.getCornerSize(bounds) == sizeTopLeft;
        boolean allCornersAreRound =
                topRightCorner instanceof RoundedCornerTreatment
                        && topLeftCorner instanceof RoundedCornerTreatment
                        && bottomRightCorner instanceof RoundedCornerTreatment
                        && bottomLeftCorner instanceof RoundedCornerTreatment;
        return allEdgesEqual && allCornerSizesEqual && allCornersAreRound;
    }

    /**
     * The new builder starts from this model's treatments and sizes by reference; later builder
     * calls reassign the builder's fields and never change this model.
     */
    public Builder toBuilder(){
        return new Builder(this);
    }

    /**
     * Sets all four corners to the same absolute size and keeps the corner treatments and edges.
     */
    public ShapeAppearanceModel withCornerSize(float cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    public ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /**
     * Each corner's new size is op applied to its current size; the treatments and edges are kept.
     */
    public ShapeAppearanceModel transformCornerSizes(CornerSizeUnaryOperator op) {
        return toBuilder()
                .setTopLeftCornerSize(op.apply(getTopLeftCornerSize()))
                .setTopRightCornerSize(op.apply(getTopRightCornerSize()))
                .setBottomLeftCornerSize(op.apply(getBottomLeftCornerSize()))
                .setBottomRightCornerSize(op.apply(getBottomRightCornerSize()))
                .build();
    }


    /**
     * Mutable counterpart of the model: every setter returns the builder for chaining, and build
     * copies the current fields into a new model.
     */
    public static final class Builder {

        private CornerTreatment topLeftCorner =
                TreatmentFactory.createDefaultCornerTreatment();
        private CornerTreatment topRightCorner =
                TreatmentFactory.createDefaultCornerTreatment();
        private CornerTreatment bottomRightCorner =
                TreatmentFactory.createDefaultCornerTreatment();
        private CornerTreatment bottomLeftCorner =
                TreatmentFactory.createDefaultCornerTreatment();
        private CornerSize topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        private CornerSize topRightCornerSize = new AbsoluteCornerSize(0.0F);
        private CornerSize bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        private CornerSize bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        private EdgeTreatment topEdge = TreatmentFactory.createDefaultEdgeTreatment();
        private EdgeTreatment bottomEdge = TreatmentFactory.createDefaultEdgeTreatment();
        private EdgeTreatment rightEdge = TreatmentFactory.createDefaultEdgeTreatment();
        private EdgeTreatment leftEdge = TreatmentFactory.createDefaultEdgeTreatment();

        public Builder() {
        }

        public Builder(ShapeAppearanceModel other) {
            this.topLeftCorner = other.topLeftCorner;
            this.topRightCorner = other.topRightCorner;
            this.bottomRightCorner = other.bottomRightCorner;
            this.bottomLeftCorner = other.bottomLeftCorner;
            this.topLeftCornerSize = other.topLeftCornerSize;
            this.topRightCornerSize = other.topRightCornerSize;
            this.bottomRightCornerSize = other.bottomRightCornerSize;
            this.bottomLeftCornerSize = other.bottomLeftCornerSize;
            this.topEdge = other.topEdge;
            this.bottomEdge = other.bottomEdge;
            this.rightEdge = other.rightEdge;
            this.leftEdge = other.leftEdge;
        }

        // Returns -1 when the treatment carries no size of its own
        private static float getSizeFromTreatment(CornerTreatment treatment){
            float s = -1.0F;
            // Only rounded and cut treatments are probed; any other treatment yields -1, so the
            // caller keeps its current size.
            if (treatment instanceof RoundedCornerTreatment) {
                s = TreatmentFactory.sizeOf(treatment);
            } else if (treatment instanceof CutCornerTreatment) {
                s = TreatmentFactory.sizeOf(treatment);
            }

            return s;
        }

        public Builder setTopLeftCornerSize(float topLeftCornerSize) {
            this.topLeftCornerSize = new AbsoluteCornerSize(topLeftCornerSize);
            return this;
        }

        public Builder setTopLeftCornerSize(CornerSize topLeftCornerSize) {
            this.topLeftCornerSize = topLeftCornerSize;
            return this;
        }

        /**
         * The treatment is set first and may bring a size, then size overrides it, so the passed
         * size is always the corner's final size.
         */
        public Builder setTopRightCorner(int cornerFamily, CornerSize size) {
            return setTopRightCorner(TreatmentFactory.createCornerTreatment(cornerFamily)).setTopRightCornerSize(size);
        }

        /**
         * A treatment that reports a size other than -1 also replaces the top-right size with an
         * absolute size of that value; otherwise the existing size stays.
         */
        public Builder setTopRightCorner(CornerTreatment topRightCorner) {
            this.topRightCorner = topRightCorner;
            float s = getSizeFromTreatment(topRightCorner);
            if (s != -1) {
                setTopRightCornerSize(s);
            }

            return this;
        }

        public Builder setTopRightCornerSize(float topRightCornerSize) {
            this.topRightCornerSize = new AbsoluteCornerSize(topRightCornerSize);
            return this;
        }

        public Builder setTopRightCornerSize(CornerSize topRightCornerSize) {
            this.topRightCornerSize = topRightCornerSize;
            return this;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }

        /**
         * The float variant stores four separate AbsoluteCornerSize objects, whereas the
         * CornerSize variant below puts the same object on all four corners.
         */
        public Builder setAllCornerSizes(float size) {
            return setTopLeftCornerSize(size)
                    .setTopRightCornerSize(size)
                    .setBottomRightCornerSize(size)
                    .setBottomLeftCornerSize(size);
        }

        public Builder setAllCornerSizes(CornerSize size) {
            return setTopLeftCornerSize(size)
                    .setTopRightCornerSize(size)
                    .setBottomRightCornerSize(size)
                    .setBottomLeftCornerSize(size);
        }

        public Builder setBottomLeftCorner(int cornerFamily, CornerSize size) {
            return setBottomLeftCorner(TreatmentFactory.createCornerTreatment(cornerFamily)).setBottomLeftCornerSize(size);
        }

        /**
         * Same rule as the top-right corner: a probed size other than -1 replaces the bottom-left
         * size.
         */
        public Builder setBottomLeftCorner(CornerTreatment bottomLeftCorner) {
            this.bottomLeftCorner = bottomLeftCorner;
            float s = getSizeFromTreatment(bottomLeftCorner);
            if (s != -1) {
                setBottomLeftCornerSize(s);
            }

            return this;
        }

        public Builder setBottomLeftCornerSize(float bottomLeftCornerSize) {
            this.bottomLeftCornerSize = new AbsoluteCornerSize(bottomLeftCornerSize);
            return this;
        }

        public Builder setBottomLeftCornerSize(CornerSize bottomLeftCornerSize) {
            this.bottomLeftCornerSize = bottomLeftCornerSize;
            return this;
        }

        public Builder setBottomRightCorner(int cornerFamily, CornerSize size) {
            return setBottomRightCorner(TreatmentFactory.createCornerTreatment(cornerFamily)).setBottomRightCornerSize(size);
        }

        /**
         * Same rule as the top-right corner, applied to the bottom-right size.
         */
        public Builder setBottomRightCorner( CornerTreatment bottomRightCorner) {
            this.bottomRightCorner = bottomRightCorner;
            float s = getSizeFromTreatment(bottomRightCorner);
            if (s != -1) {
                setBottomRightCornerSize(s);
            }

            return this;
        }

        public Builder setBottomRightCornerSize(float bottomRightCornerSize) {
            this.bottomRightCornerSize = new AbsoluteCornerSize(bottomRightCornerSize);
            return this;
        }

        public Builder setBottomRightCornerSize( CornerSize bottomRightCornerSize) {
            this.bottomRightCornerSize = bottomRightCornerSize;
            return this;
        }

        public Builder setTopLeftCorner(int cornerFamily, CornerSize size) {
            return setTopLeftCorner(TreatmentFactory.createCornerTreatment(cornerFamily)).setTopLeftCornerSize(size);
        }

        /**
         * Same rule again for the top-left corner; builderFromStyleSize reaches it through
         * setTopLeftCorner(int, CornerSize), which then sets the read size last.
         */
        public Builder setTopLeftCorner( CornerTreatment topLeftCorner) {
            this.topLeftCorner = topLeftCorner;
            float s = getSizeFromTreatment(topLeftCorner);
            if (s != -1) {
                setTopLeftCornerSize(s);
            }

            return this;
        }
    }

    /**
     * MaterialShapeUtils' factories and the treatments' own sizes are package-private in the
     * library; the real public constructors and builder stand in for them.
     */
    private static final class TreatmentFactory {
        /**
         * The rounded treatment is the default for every corner of both the model and the builder.
         */
        static CornerTreatment createDefaultCornerTreatment() {
            return new RoundedCornerTreatment();
        }

        static EdgeTreatment createDefaultEdgeTreatment() {
            return new EdgeTreatment();
        }

        /**
         * Builds a library model with every corner in the given family at size 0 and returns its
         * top-left treatment, so the mapping from family number to treatment is the library's own.
         */
        static CornerTreatment createCornerTreatment(int cornerFamily) {
            return new com.google.android.material.shape.ShapeAppearanceModel.Builder()
                    .setAllCorners(cornerFamily, 0.0F).build().getTopLeftCorner();
        }

        // -1 when the treatment carries no size of its own: the real builder then keeps -1.
        static float sizeOf(CornerTreatment treatment) {
            // Uses the top-left slot of a library builder as a probe: it sets that size to -1,
            // applies the treatment, and reads the resulting absolute size back.
            return ((AbsoluteCornerSize) new com.google.android.material.shape.ShapeAppearanceModel.Builder()
                    .setTopLeftCornerSize(-1.0F).setTopLeftCorner(treatment).build().getTopLeftCornerSize())
                    .getCornerSize();
        }
    }
}
