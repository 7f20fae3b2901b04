/*
 * Groups three mutable PointF values; the no-argument constructor creates fresh zeroed points,
 * while the other stores the given references without copying them.
 */
package app.common;

import android.graphics.PointF;

public class PointTriple {
    public final PointF pointA;
    public final PointF pointB;
    public final PointF pointC;

    public PointTriple() {
        this.pointA = new PointF();
        this.pointB = new PointF();
        this.pointC = new PointF();
    }

    public PointTriple(PointF pointF, PointF pointF2, PointF pointF3) {
        this.pointA = pointF;
        this.pointB = pointF2;
        this.pointC = pointF3;
    }
}
