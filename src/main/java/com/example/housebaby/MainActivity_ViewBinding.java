/*
 * Finds the five views MainActivity needs by id and writes them into its package-private fields.
 * Each lookup fails with the given field description if a view is missing or has the wrong type.
 * unbind sets those fields back to null and may run only once.
 */
package com.example.housebaby;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mMyFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'mMyFragment'", FrameLayout.class);
        target.mRbFirstPage = Utils.findRequiredViewAsType(source, R.id.rb_first_page, "field 'mRbFirstPage'", RadioButton.class);
        target.mRbMyCourse = Utils.findRequiredViewAsType(source, R.id.rb_my_course, "field 'mRbMyCourse'", RadioButton.class);
        target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
        target.mBottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'mBottomTab'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyFragment = null;
        target.mRbFirstPage = null;
        target.mRbMyCourse = null;
        target.mRbMine = null;
        target.mBottomTab = null;
    }
}
