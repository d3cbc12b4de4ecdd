/*
 * Binds the views of a FinalSmartWatchActivity to its fields and clears them again, using
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity's window
 * decor view and hands off to the two-argument one. That constructor looks up each view id and
 * casts it to the field's type; ButterKnife's findRequiredViewAsType throws if a view is missing
 * or has another type. unbind nulls the same fields and may run only once.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class FinalSmartWatchActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; null afterwards marks the bindings as cleared.
   */
  private FinalSmartWatchActivity target;

  public FinalSmartWatchActivity_ViewBinding(FinalSmartWatchActivity target) {
    // The decor view holds the content only after setContentView, so binding must come after it or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FinalSmartWatchActivity_ViewBinding(FinalSmartWatchActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception message if the lookup fails.
    target.tvMerkSw = Utils.findRequiredViewAsType(source, R.id.tvMerkSw, "field 'tvMerkSw'", TextView.class);
    target.tvMerkSw2 = Utils.findRequiredViewAsType(source, R.id.tvMerkSw2, "field 'tvMerkSw2'", TextView.class);
    target.tvTipeSw = Utils.findRequiredViewAsType(source, R.id.tvTipeSw, "field 'tvTipeSw'", TextView.class);
    target.tvGradeSw = Utils.findRequiredViewAsType(source, R.id.tvGradeSw, "field 'tvGradeSw'", TextView.class);
    target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tvGrandTotal, "field 'tvGrandTotal'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvHargaSubsidi = Utils.findRequiredViewAsType(source, R.id.tvHargaSubsidi, "field 'tvHargaSubsidi'", TextView.class);
    target.tvKode = Utils.findRequiredViewAsType(source, R.id.tvKode, "field 'tvKode'", TextView.class);
    target.tvKelengkapan = Utils.findRequiredViewAsType(source, R.id.tvKelengkapan, "field 'tvKelengkapan'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.btLanjut = Utils.findRequiredViewAsType(source, R.id.btLanjut, "field 'btLanjut'", Button.class);
    target.ivShape = Utils.findRequiredViewAsType(source, R.id.ivShape, "field 'ivShape'", ImageView.class);
  }

  @Override
  public void unbind() {
    FinalSmartWatchActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvMerkSw = null;
    target.tvMerkSw2 = null;
    target.tvTipeSw = null;
    target.tvGradeSw = null;
    target.tvGrandTotal = null;
    target.llInfo = null;
    target.tvInfo = null;
    target.tvPrice = null;
    target.tvHargaSubsidi = null;
    target.tvKode = null;
    target.tvKelengkapan = null;
    target.tvTotal = null;
    target.btLanjut = null;
    target.ivShape = null;
  }
}
