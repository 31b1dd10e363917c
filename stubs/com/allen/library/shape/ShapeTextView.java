// Stand-in for SuperTextView's ShapeTextView (not served here): a TextView whose background is set through getShapeBuilder().
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.allen.library.helper.ShapeBuilder;

public class ShapeTextView extends TextView {
    private ShapeBuilder mShapeBuilder;

    public ShapeTextView(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs go unread here; the library's view applies them.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        if (mShapeBuilder == null) {
            mShapeBuilder = new ShapeBuilder(this);
        }
        return mShapeBuilder;
    }
}
