/*
 * Shape path content that rebuilds its Path from a keyframe animation only when needed, then
 * post-processes it with trim paths found earlier in the same group. pathDirty works as a cache
 * flag: while it is true, getPath returns the stored path. onValuesChanged clears it and asks the
 * drawable to redraw.
 */
package lottie.content;

import android.graphics.Path;

import java.util.List;

import animation.BaseKeyframeAnimation;
import layers.BaseLayerModel;
import model.ShapePathModel;
import paths.PathMerger;
import app.async.render.LottieDrawable;

public class PathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public boolean pathDirty;
    public final LottieDrawable drawable;
    public final Path path = new Path();
    public final BaseKeyframeAnimation<?, Path> pathAnimation;
    public final PathMerger mergePaths = new PathMerger(3);
    public final boolean merge;

    public PathContent(LottieDrawable drawable, BaseLayerModel layer, ShapePathModel path) {
        this.merge = path.hidden;
        this.drawable = drawable;
        this.pathAnimation = path.shapePath.createAnimation();
        layer.addAnimation(this.pathAnimation);
        this.pathAnimation.listeners.add(this);
    }

    @Override
    public void onValuesChanged() {
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentNode content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trims of type 1 are collected; this object also listens to them, so a trim
                // change rebuilds the path.
                if (trimPath.type == 1) {
                    ((List) this.mergePaths.items).add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        // When merge is set, the path stays empty but is still cached.
        if (this.merge) {
            this.pathDirty = true;
            return this.path;
        }
        Path animatedPath = this.pathAnimation.getValue();
        // A missing animated value returns an empty path without setting the cache flag, so the
        // next call tries again.
        if (animatedPath == null) {
            return this.path;
        }
        this.path.set(animatedPath);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.mergePaths.apply(this.path);
        this.pathDirty = true;
        return this.path;
    }
}
