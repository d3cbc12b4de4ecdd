/*
 * Assigns each bound view field of CheckFisik1Activity by id lookup and clears the fields again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * accepts any root view. Every id must exist with the declared type, or the lookup throws and the
 * activity's onCreate fails.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class CheckFisik1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks this binding as spent.
   */
  private CheckFisik1Activity target;

  public CheckFisik1Activity_ViewBinding(CheckFisik1Activity target) {
    // The decor view holds the inflated layout only after setContentView, so construction must
    // come after it.
    this(target, target.getWindow().getDecorView());
  }

  public CheckFisik1Activity_ViewBinding(CheckFisik1Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view has another type.
    target.btActionYes = Utils.findRequiredViewAsType(source, R.id.btActionYes, "field 'btActionYes'", Button.class);
    target.btActionNo = Utils.findRequiredViewAsType(source, R.id.btActionNo, "field 'btActionNo'", Button.class);
    target.btEarBudsActionNo = Utils.findRequiredViewAsType(source, R.id.btEarBudsActionNo, "field 'btEarBudsActionNo'", Button.class);
    target.btEarBudsActionYes = Utils.findRequiredViewAsType(source, R.id.btEarBudsActionYes, "field 'btEarBudsActionYes'", Button.class);
    target.llTvTitleSmartWacth = Utils.findRequiredViewAsType(source, R.id.llTvTitleSmartWacth, "field 'llTvTitleSmartWacth'", LinearLayout.class);
    target.llimageSmartWacth = Utils.findRequiredViewAsType(source, R.id.llimageSmartWacth, "field 'llimageSmartWacth'", LinearLayout.class);
    target.llTvTitleBuds = Utils.findRequiredViewAsType(source, R.id.llTvTitleBuds, "field 'llTvTitleBuds'", LinearLayout.class);
    target.llImageBuds = Utils.findRequiredViewAsType(source, R.id.llImageBuds, "field 'llImageBuds'", LinearLayout.class);
    target.llBtnSmartwatch = Utils.findRequiredViewAsType(source, R.id.llBtnSmartwatch, "field 'llBtnSmartwatch'", LinearLayout.class);
    target.llBtnEarBuds = Utils.findRequiredViewAsType(source, R.id.llBtnEarBuds, "field 'llBtnEarBuds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckFisik1Activity target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the null check above rejects every later
    // call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.btActionYes = null;
    target.btActionNo = null;
    target.btEarBudsActionNo = null;
    target.btEarBudsActionYes = null;
    target.llTvTitleSmartWacth = null;
    target.llimageSmartWacth = null;
    target.llTvTitleBuds = null;
    target.llImageBuds = null;
    target.llBtnSmartwatch = null;
    target.llBtnEarBuds = null;
  }
}
