/*
 * Fill shape content that reuses BaseLayer's painting, with a colour driven by a keyframe
 * animation and an optional colour filter supplied by a value callback. Each animation is
 * registered with the owning layer and lists this object as a listener, so the layer advances it
 * and this object hears its changes. draw sets the paint from those animations before BaseLayer
 * draws.
 */
package lottie.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.navigation.RequestHandler;

import animation.BaseKeyframeAnimation;
import animation.ColorKeyframeAnimation;
import animation.ValueCallbackKeyframeAnimation;
import layers.BaseLayerModel;
import model.FillModel;
import app.async.render.LottieDrawable;
import render.LottieProperty;
import stroke.StrokeUtils;

public class FillContent extends BaseLayer {
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final BaseLayerModel layer;
    public final String name;
    public final boolean hidden;

    public FillContent(LottieDrawable drawable, BaseLayerModel layerModel, FillModel fill) {
        // All stroke-style settings of the fill model are passed on; StrokeUtils converts cap and
        // join to paint constants.
        super(drawable, layerModel, StrokeUtils.toPaintCap(fill.capType), StrokeUtils.toPaintJoin(fill.joinType), fill.miterLimit, fill.opacity, fill.width, fill.lineDashPattern, fill.dashOffset);
        this.layer = layerModel;
        this.name = fill.name;
        this.hidden = fill.hidden;
        this.colorAnimation = fill.color.createAnimation();
        this.colorAnimation.listeners.add(this);
        layerModel.addAnimation(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, RequestHandler callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            this.colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is removed from the layer first, so replacing or
            // clearing the callback does not leave a stale animation being updated.
            if (this.colorFilterAnimation != null) {
                this.layer.animations.remove(this.colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new ValueCallbackKeyframeAnimation(callback, null);
            this.colorFilterAnimation.listeners.add(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden fills skip drawing entirely, including BaseLayer's draw.
        if (this.hidden) {
            return;
        }
        // Assumes colorAnimation is a ColorKeyframeAnimation; the colour is interpolated from the
        // current keyframe at its interpolated progress.
        this.paint.setColor(((ColorKeyframeAnimation) this.colorAnimation).getIntValue(((ColorKeyframeAnimation) this.colorAnimation).getCurrentKeyframe(), ((ColorKeyframeAnimation) this.colorAnimation).getInterpolatedCurrentKeyframeProgress()));
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
