// Stand-in for AMap's Marker: a point on the map, or a fixed screen position, with its icon,
// visibility, z-index, info-window flag and a translate animation.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

import java.util.List;

public class Marker {
    private final AMap map;
    private final List<Marker> owner;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixels;
    private boolean visible = true;
    private boolean infoWindowShown;
    private float zIndex;
    private Animation animation;

    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        this.options = options;
        position = options.position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        owner.remove(this);
    }

    // A marker fixed on screen points at whatever lies under it.
    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : position;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    // Moves the marker toward the animation's target, the interpolator giving the fraction of the way.
    public void startAnimation() {
        final Point from = map.getProjection().toScreenLocation(getPosition());
        final Point to = map.getProjection().toScreenLocation(((TranslateAnimation) animation).target);
        ValueAnimator run = ValueAnimator.ofFloat(0f, 1f);
        run.setDuration(animation.duration);
        run.setInterpolator(animation.interpolator);
        run.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            Point p = new Point(Math.round(from.x + (to.x - from.x) * f), Math.round(from.y + (to.y - from.y) * f));
            if (pixels != null) {
                pixels = p;
            } else {
                position = map.getProjection().fromScreenLocation(p);
            }
        });
        run.start();
    }

    // Whether a visible marker's icon covers the screen point (x, y).
    public boolean contains(int x, int y) {
        BitmapDescriptor icon = options.icon;
        if (!visible || icon == null) {
            return false;
        }
        Point p = map.getProjection().toScreenLocation(getPosition());
        int left = Math.round(p.x - options.anchorU * icon.width);
        int top = Math.round(p.y - options.anchorV * icon.height);
        return new Rect(left, top, left + icon.width, top + icon.height).contains(x, y);
    }
}
