/*
 * Looks up fifteen views of InfoSmartWatchActivity's layout by id and writes them into the
 * activity's fields; unbind later nulls the same fields. The binding must be built after the
 * content view is set, since every lookup searches the window's views. Each field set in the
 * constructor has to be cleared in unbind too, so a new view field means an edit in both places.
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

/**
 * Binds the view fields of InfoSmartWatchActivity; its button gets its listener in onCreate.
 */
public class InfoSmartWatchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private InfoSmartWatchActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public InfoSmartWatchActivity_ViewBinding(InfoSmartWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another class, so a layout change shows
   * at bind time rather than as a later null.
   */
  public InfoSmartWatchActivity_ViewBinding(InfoSmartWatchActivity target, View source) {
    this.target = target;

    target.tvHubCust = Utils.findRequiredViewAsType(source, R.id.tvHubCust, "field 'tvHubCust'", TextView.class);
    target.ivSmartWatch = Utils.findRequiredViewAsType(source, R.id.ivSmartWatch, "field 'ivSmartWatch'", ImageView.class);
    target.ivEarBuds = Utils.findRequiredViewAsType(source, R.id.ivEarBuds, "field 'ivEarBuds'", ImageView.class);
    target.tvMerkSw = Utils.findRequiredViewAsType(source, R.id.tvMerkSw, "field 'tvMerkSw'", TextView.class);
    target.tvMerkSw2 = Utils.findRequiredViewAsType(source, R.id.tvMerkSw2, "field 'tvMerkSw2'", TextView.class);
    target.tvTipeSw = Utils.findRequiredViewAsType(source, R.id.tvTipeSw, "field 'tvTipeSw'", TextView.class);
    target.tvGradeSw = Utils.findRequiredViewAsType(source, R.id.tvGradeSw, "field 'tvGradeSw'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.btLanjut = Utils.findRequiredViewAsType(source, R.id.btLanjut, "field 'btLanjut'", Button.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvHargaSubsidiText = Utils.findRequiredViewAsType(source, R.id.tvHargaSubsidiText, "field 'tvHargaSubsidiText'", TextView.class);
    target.tvHargaEstimasiSw = Utils.findRequiredViewAsType(source, R.id.tvHargaEstimasiSw, "field 'tvHargaEstimasiSw'", TextView.class);
    target.tvTitleHargaEstimasiSw = Utils.findRequiredViewAsType(source, R.id.tvTitleHargaEstimasiSw, "field 'tvTitleHargaEstimasiSw'", TextView.class);
    target.tvTitleGradeSw = Utils.findRequiredViewAsType(source, R.id.tvTitleGradeSw, "field 'tvTitleGradeSw'", TextView.class);
    target.tvHargaSubsidi = Utils.findRequiredViewAsType(source, R.id.tvHargaSubsidi, "field 'tvHargaSubsidi'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoSmartWatchActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches a repeat call.
    this.target = null;

    // Drops the activity's references to its views.
    target.tvHubCust = null;
    target.ivSmartWatch = null;
    target.ivEarBuds = null;
    target.tvMerkSw = null;
    target.tvMerkSw2 = null;
    target.tvTipeSw = null;
    target.tvGradeSw = null;
    target.tvInfo = null;
    target.btLanjut = null;
    target.llInfo = null;
    target.tvHargaSubsidiText = null;
    target.tvHargaEstimasiSw = null;
    target.tvTitleHargaEstimasiSw = null;
    target.tvTitleGradeSw = null;
    target.tvHargaSubsidi = null;
  }
}
