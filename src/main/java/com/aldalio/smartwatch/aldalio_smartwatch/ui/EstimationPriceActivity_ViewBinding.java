/*
 * Connects EstimationPriceActivity's annotated fields to the views in its layout and routes the
 * two button clicks to the activity's handler methods. The one-argument constructor uses the
 * window's decor view as the source. The two-argument constructor looks up each required id in
 * that source, casts the view and assigns it to the target. unbind clears those fields and the
 * click listeners, and it may run only once per binding.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class EstimationPriceActivity_ViewBinding implements Unbinder {
  private EstimationPriceActivity target;

  /**
   * These button views are kept so that unbind can detach their click listeners later.
   */
  private View btActionYesView;
  private View btActionNoView;

  public EstimationPriceActivity_ViewBinding(EstimationPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EstimationPriceActivity_ViewBinding(final EstimationPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed id breaks at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btActionYes, "field 'btActionYes' and method 'btActionYes'");
    target.btActionYes = Utils.castView(view, R.id.btActionYes, "field 'btActionYes'", Button.class);
    btActionYesView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and forwards the remaining ones to
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btActionYes(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btActionNo, "field 'btActionNo' and method 'btActionNo'");
    target.btActionNo = Utils.castView(view, R.id.btActionNo, "field 'btActionNo'", Button.class);
    btActionNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btActionNo(clicked);
      }
    });
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tvNameBar, "field 'tvNameBar'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvHargaEstimasi = Utils.findRequiredViewAsType(source, R.id.tvHargaEstimasi, "field 'tvHargaEstimasi'", TextView.class);
    target.tvsubsiditext = Utils.findRequiredViewAsType(source, R.id.tvsubsiditext, "field 'tvsubsiditext'", TextView.class);
    target.tvSubsidiTerbatas = Utils.findRequiredViewAsType(source, R.id.tvSubsidiTerbatas, "field 'tvSubsidiTerbatas'", TextView.class);
    target.tvEstimasiSubsi = Utils.findRequiredViewAsType(source, R.id.tvEstimasiSubsi, "field 'tvEstimasiSubsi'", TextView.class);
    target.tvMerek = Utils.findRequiredViewAsType(source, R.id.tvMerek, "field 'tvMerek'", TextView.class);
    target.tvMerek2 = Utils.findRequiredViewAsType(source, R.id.tvMerek2, "field 'tvMerek2'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    EstimationPriceActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btActionYes = null;
    target.btActionNo = null;
    target.tvNameBar = null;
    target.ivIcon = null;
    target.tvModel = null;
    target.tvHargaEstimasi = null;
    target.tvsubsiditext = null;
    target.tvSubsidiTerbatas = null;
    target.tvEstimasiSubsi = null;
    target.tvMerek = null;
    target.tvMerek2 = null;
    target.tvInfo = null;

    // Removing the listeners stops the views from keeping the anonymous classes that reference the
    // activity.
    btActionYesView.setOnClickListener(null);
    btActionYesView = null;
    btActionNoView.setOnClickListener(null);
    btActionNoView = null;
  }
}
