// Stand-in for SuperTextView's ShapeBuilder (not served here): starts from the view's own
// GradientDrawable background (its shape and radius), and into(view) applies the colours set.
package com.allen.library.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private final GradientDrawable mDrawable;
    private final int mStrokeWidth;
    private Integer mSolidColor, mStrokeColor;

    public ShapeBuilder(View view) {
        Drawable background = view.getBackground();
        mDrawable = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        mStrokeWidth = Math.round(view.getResources().getDisplayMetrics().density);
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public void into(View view) {
        if (mSolidColor != null) {
            mDrawable.setColor(mSolidColor);
        }
        if (mStrokeColor != null) {
            mDrawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        view.setBackground(mDrawable);
    }
}
