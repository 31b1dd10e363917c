/*
 * Connects PersonalInfoActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It also sends taps on the back, avatar and nickname views to
 * onViewClicked through debouncing listeners. unbind undoes all of this and may run once; a second
 * call throws.
 */
package com.example.housebaby.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View ivBackView;
    private View rlClickHeadIconView;
    private View rlClickNickNameView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id, or a view of another type, throws, and the quoted
     * text names the field or method in the message.
     */
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIfvHeadIcon = Utils.findRequiredViewAsType(source, R.id.ifv_head_icon, "field 'mIfvHeadIcon'", ImageFilterView.class);
        target.mTvMyNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_nick_name, "field 'mTvMyNickName'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_my_real_name = Utils.findRequiredViewAsType(source, R.id.tv_my_real_name, "field 'tv_my_real_name'", TextView.class);
        target.tv_id_number = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tv_id_number'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Debouncing drops a second tap that lands before the first has been handled. The tapped
        // view is passed on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click_head_icon, "method 'onViewClicked'");
        rlClickHeadIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click_nick_name, "method 'onViewClicked'");
        rlClickNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first so a repeated call fails at once. It then nulls the view fields and
     * removes the listeners, so the activity's fields and the listeners no longer refer to these
     * views.
     */
    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIfvHeadIcon = null;
        target.mTvMyNickName = null;
        target.tv_id = null;
        target.tv_my_real_name = null;
        target.tv_id_number = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlClickHeadIconView.setOnClickListener(null);
        rlClickHeadIconView = null;
        rlClickNickNameView.setOnClickListener(null);
        rlClickNickNameView = null;
    }
}
