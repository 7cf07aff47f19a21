/*
 * Connects HomeCardFragment's two view fields to the views with the ids recyclerView and
 * SmartRefresh inside the given layout, and clears those fields again in unbind.
 */
package com.solvero.jiyuan.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvero.jiyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCardFragment_ViewBinding implements Unbinder {
  private HomeCardFragment target;

  public HomeCardFragment_ViewBinding(HomeCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeCardFragment target = this.target;
    // A second unbind call fails here because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.SmartRefresh = null;
  }
}
