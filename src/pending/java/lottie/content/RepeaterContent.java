/*
 * Repeater content that draws a group of earlier shapes several times. Each copy is moved by a
 * transform keyed on the copy index plus an animated offset, and faded between a start and end
 * opacity. initContents must run first: it pulls the preceding contents out of the shared list
 * into its own ContentGroup, which setContents, getBounds, draw and getPath all use. Changes to
 * copies, offset or the transform only trigger a redraw of the drawable.
 */
package lottie.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.navigation.RequestHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import animatable.AnimatableFloatValue;
import animatable.AnimatableTransform;
import animation.BaseKeyframeAnimation;
import animation.TransformKeyframeAnimation;
import keypath.KeyPath;
import layers.BaseLayerModel;
import model.RepeaterModel;
import app.async.render.LottieDrawable;
import render.LottieProperty;
import utils.MiscUtils;

public class RepeaterContent implements DrawableContent, Content, KeyPathElement, BaseKeyframeAnimation.AnimationListener, ContentGroupElement {
    public final BaseKeyframeAnimation<Float, Float> copies;
    public final LottieDrawable drawable;
    /**
     * Null until initContents runs; methods that use it fail with NullPointerException before
     * then.
     */
    public ContentGroup contentGroup;
    public final String name;
    public final BaseKeyframeAnimation<Float, Float> offset;
    public final Path repeaterPath;
    public final boolean hidden;
    public final TransformKeyframeAnimation transform;
    public final Matrix transformMatrix;
    public final BaseLayerModel layer;

    public RepeaterContent(LottieDrawable drawable, BaseLayerModel layer, RepeaterModel repeater) {
        this.transformMatrix = new Matrix();
        this.repeaterPath = new Path();
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.name;
        this.hidden = repeater.hidden;
        this.copies = repeater.copies.createAnimation();
        layer.addAnimation(this.copies);
        this.copies.listeners.add(this);
        this.offset = ((AnimatableFloatValue) repeater.offset).createAnimation();
        layer.addAnimation(this.offset);
        this.offset.listeners.add(this);
        this.transform = new TransformKeyframeAnimation((AnimatableTransform) repeater.transform);
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
        this.contentGroup.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        this.contentGroup.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void initContents(ListIterator<ContentNode> iterator) {
        // A second call leaves the list alone, so the contents are claimed only once.
        if (this.contentGroup != null) {
            return;
        }
        // Skip back to this repeater; everything before it gets repeated.
        while (iterator.hasPrevious()) {
            if (iterator.previous() == this) {
                break;
            }
        }
        List<ContentNode> contents = new ArrayList();
        // Each preceding node is removed from the caller's list, so afterwards those nodes belong
        // only to the repeater's group.
        while (iterator.hasPrevious()) {
            contents.add(iterator.previous());
            iterator.remove();
        }
        // Walking backwards gathers them last-first; reversing restores their order. For example,
        // A and B before the repeater are collected as B, A and stored as A, B.
        Collections.reverse(contents);
        this.contentGroup = new ContentGroup(this.drawable, this.layer, "Repeater", this.hidden, contents, null);
    }

    @Override
    public <T> void addValueCallback(T property, RequestHandler callback) {
        // Transform properties are handled first, and the search stops when the transform accepts
        // the callback.
        if (this.transform.applyValueCallback(property, callback)) {
            return;
        }
        if (property == LottieProperty.REPEATER_COPIES) {
            this.copies.setValueCallback(callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            this.offset.setValueCallback(callback);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue().floatValue();
        float offset = this.offset.getValue().floatValue();
        float startOpacity = this.transform.startOpacity.getValue().floatValue() / 100.0f;
        float endOpacity = this.transform.endOpacity.getValue().floatValue() / 100.0f;
        // copies is truncated: 2.7 draws two copies, and 0 or less draws none. Copies are drawn
        // from the highest index down, so copy 0 is drawn last.
        for (int i = ((int) copies) - 1; i >= 0; i--) {
            this.transformMatrix.set(parentMatrix);
            Matrix matrix = this.transformMatrix;
            TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
            float index = (float) i;
            matrix.preConcat(transformKeyframeAnimation.getMatrixForRepeater(index + offset));
            // Alpha scales parentAlpha by an opacity interpolated with index / copies. With copies
            // 4, start 100, end 0 and parentAlpha 100, copies 0 to 3 get 100, 75, 50 and 25.
            this.contentGroup.draw(canvas, this.transformMatrix, (int) (((float) parentAlpha) * MiscUtils.lerp(startOpacity, endOpacity, index / copies)));
        }
    }

    @Override
    public void onValuesChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        Path path = this.contentGroup.getPath();
        this.repeaterPath.reset();
        float copies = this.copies.getValue().floatValue();
        float offset = this.offset.getValue().floatValue();
        for (int i = ((int) copies) - 1; i >= 0; i--) {
            // Unlike draw, this does not apply the parent matrix; each copy's path uses only its
            // repeater transform.
            this.transformMatrix.set(this.transform.getMatrixForRepeater(((float) i) + offset));
            this.repeaterPath.addPath(path, this.transformMatrix);
        }
        return this.repeaterPath;
    }
}
