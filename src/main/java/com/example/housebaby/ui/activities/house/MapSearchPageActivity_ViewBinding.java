/*
 * Wires a MapSearchPageActivity to its layout: the input field and the result list go into the
 * activity's fields, and the back and search views get debounced listeners that call its click
 * handler. unbind reverses all of this once and throws if it is called again.
 */
package com.example.housebaby.ui.activities.house;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.housebaby.R;

/**
 * Binds the place search's input and result list, and routes iv_back and tv_search to
 * onViewClicked(View).
 */
public class MapSearchPageActivity_ViewBinding implements Unbinder {
  private MapSearchPageActivity target;

  private View view7f0a024f;

  private View view7f0a02bb;

  public MapSearchPageActivity_ViewBinding(MapSearchPageActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchPageActivity_ViewBinding(final MapSearchPageActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'mEdtInputName'", EditText.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    // Each click target is kept in its own field so that unbind can remove its listener, which
    // holds target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0a02bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSearchPageActivity target = this.target;
    // Nulling target before the fields turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInputName = null;
    target.mRvAddress = null;

    view7f0a024f.setOnClickListener(null);
    view7f0a024f = null;
    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
  }
}
