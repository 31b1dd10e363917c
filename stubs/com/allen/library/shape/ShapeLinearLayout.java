// Stand-in for SuperTextView's ShapeLinearLayout (not served here): a LinearLayout whose background is set through getShapeBuilder().
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.allen.library.helper.ShapeBuilder;

public class ShapeLinearLayout extends LinearLayout {
    private ShapeBuilder mShapeBuilder;

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs go unread here; the library's view applies them.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        if (mShapeBuilder == null) {
            mShapeBuilder = new ShapeBuilder(this);
        }
        return mShapeBuilder;
    }
}
