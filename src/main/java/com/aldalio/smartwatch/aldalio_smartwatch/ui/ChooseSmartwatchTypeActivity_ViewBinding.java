/*
 * ButterKnife binding for ChooseSmartwatchTypeActivity. It looks up both spinners into the
 * activity's fields and sends clicks on the btLanjut view to the activity's btLanjut method.
 * unbind clears those fields and detaches that listener. The one-argument constructor uses the
 * window's decor view, so the layout must already be set.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class ChooseSmartwatchTypeActivity_ViewBinding implements Unbinder {
  private ChooseSmartwatchTypeActivity target;

  /**
   * Kept here so unbind can remove the click listener, because the button is not a field of the
   * activity.
   */
  private View btLanjutView;

  public ChooseSmartwatchTypeActivity_ViewBinding(ChooseSmartwatchTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSmartwatchTypeActivity_ViewBinding(final ChooseSmartwatchTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.spMerek = Utils.findRequiredViewAsType(source, R.id.spMerek, "field 'spMerek'", Spinner.class);
    target.spTipe = Utils.findRequiredViewAsType(source, R.id.spTipe, "field 'spTipe'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btLanjut, "method 'btLanjut'");
    btLanjutView = view;
    // ButterKnife's debouncing listener passes clicks on to doClick, which calls the activity
    // method with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btLanjut(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSmartwatchTypeActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spMerek = null;
    target.spTipe = null;

    btLanjutView.setOnClickListener(null);
    btLanjutView = null;
  }
}
