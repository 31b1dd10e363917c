// Stand-in for AMap's MapView (its renderer is not served here): a plain FrameLayout that holds the
// map's state and turns a tap into a marker or map click and a drag into a camera move.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Nothing to restore, start or pause: there is no renderer.
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The map is "loaded" once it has a size to project onto.
        if (oldw == 0 && oldh == 0) {
            map.loaded();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - lastX, event.getY() - lastY)
                        < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                map.pan(lastX - event.getX(), lastY - event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.cameraFinished();
                } else {
                    map.tap((int) event.getX(), (int) event.getY());
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
