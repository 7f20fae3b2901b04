/*
 * Trim path content that turns three animated values (start, end and offset) into change
 * notifications for other contents. It registers each animation with the layer and listens to it,
 * then forwards every change to its own listener list, which PathContent joins for type 1 trims.
 */
package lottie.content;

import java.util.ArrayList;
import java.util.List;

import animation.BaseKeyframeAnimation;
import layers.BaseLayerModel;
import model.TrimPathModel;

public class TrimPathContent implements ContentNode, BaseKeyframeAnimation.AnimationListener {
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;
    public final boolean merge;
    public final int type;
    /**
     * Listeners added by other contents; onValuesChanged calls them in insertion order.
     */
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList();

    public TrimPathContent(BaseLayerModel animationModel, TrimPathModel trimPathModel) {
        this.merge = trimPathModel.hidden;
        this.type = trimPathModel.type;
        this.start = trimPathModel.start.createAnimation();
        this.end = trimPathModel.end.createAnimation();
        this.offset = trimPathModel.offset.createAnimation();
        animationModel.addAnimation(this.start);
        animationModel.addAnimation(this.end);
        animationModel.addAnimation(this.offset);
        this.start.listeners.add(this);
        this.end.listeners.add(this);
        this.offset.listeners.add(this);
    }

    @Override
    public void onValuesChanged() {
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValuesChanged();
        }
    }

    /**
     * Empty, because a trim path takes nothing from its neighbours; paths find it instead.
     */
    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
    }
}
