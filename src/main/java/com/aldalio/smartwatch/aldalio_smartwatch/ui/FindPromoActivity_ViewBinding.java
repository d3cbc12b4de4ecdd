/*
 * Connects FindPromoActivity's spinner field and its btOk click handler to the layout, and
 * detaches both in unbind. The constructor looks up the required views under the given root and
 * routes clicks on btOk through a debouncing listener to target.btOk.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class FindPromoActivity_ViewBinding implements Unbinder {
  private FindPromoActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btOkView;

  public FindPromoActivity_ViewBinding(FindPromoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPromoActivity_ViewBinding(final FindPromoActivity target, View source) {
    this.target = target;

    View view;
    target.spCustom = Utils.findRequiredViewAsType(source, R.id.spCustom, "field 'spCustom'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btOk, "method 'btOk'");
    btOkView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btOk(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindPromoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCustom = null;

    // Removing the listener drops the listener's reference to the activity.
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
