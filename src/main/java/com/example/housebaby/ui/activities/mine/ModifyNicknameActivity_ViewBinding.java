/*
 * Binds ModifyNicknameActivity's title and input fields by id with Butter Knife and forwards
 * debounced back and save clicks to onViewClicked. unbind clears the fields and listeners once.
 */
package com.example.housebaby.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  private View view2131362228;

  private View view2131362713;

  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    // The decor view of the activity's window is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtInputNick = Utils.findRequiredViewAsType(source, R.id.edt_input_nick, "field 'mEdtInputNick'", EditText.class);
    // The back view is held only in this field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save, "method 'onViewClicked'");
    view2131362713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtInputNick = null;

    // Clearing the listeners releases the references they hold to the activity.
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362713.setOnClickListener(null);
    view2131362713 = null;
  }
}
