/*
 * ButterKnife binding for CheckKelengkapanActivity. The constructor looks up six views in a source
 * view and assigns them to the activity's package-visible fields, and unbind sets those fields
 * back to null. The one-argument constructor uses the window's decor view as the source, so
 * setContentView must already have run.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class CheckKelengkapanActivity_ViewBinding implements Unbinder {
  private CheckKelengkapanActivity target;

  public CheckKelengkapanActivity_ViewBinding(CheckKelengkapanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckKelengkapanActivity_ViewBinding(CheckKelengkapanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.btActionYes = Utils.findRequiredViewAsType(source, R.id.btActionYes, "field 'btActionYes'", Button.class);
    target.btActionNo = Utils.findRequiredViewAsType(source, R.id.btActionNo, "field 'btActionNo'", Button.class);
    target.llTvTitleSmartWacth = Utils.findRequiredViewAsType(source, R.id.llTvTitleSmartWacth, "field 'llTvTitleSmartWacth'", LinearLayout.class);
    target.llimageSmartWacth = Utils.findRequiredViewAsType(source, R.id.llimageSmartWacth, "field 'llimageSmartWacth'", LinearLayout.class);
    target.llTvTitleBuds = Utils.findRequiredViewAsType(source, R.id.llTvTitleBuds, "field 'llTvTitleBuds'", LinearLayout.class);
    target.llImageBuds = Utils.findRequiredViewAsType(source, R.id.llImageBuds, "field 'llImageBuds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckKelengkapanActivity target = this.target;
    // A second unbind throws rather than passing quietly, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btActionYes = null;
    target.btActionNo = null;
    target.llTvTitleSmartWacth = null;
    target.llimageSmartWacth = null;
    target.llTvTitleBuds = null;
    target.llImageBuds = null;
  }
}
