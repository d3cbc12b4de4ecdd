/*
 * Wires DataConfirmationBudsActivity to its layout for ButterKnife. The constructor finds each
 * bound view by id, stores it in the activity's field and attaches click listeners that call the
 * activity's matching ivFrontBuds, ivBackBuds, ivSideBuds and ivChargerBuds methods. The four
 * clickable views are also kept here so unbind can detach their listeners. unbind clears the
 * activity's fields and can succeed once; a second call throws.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class DataConfirmationBudsActivity_ViewBinding implements Unbinder {
  private DataConfirmationBudsActivity target;

  private View ivFrontBudsView;
  private View ivBackBudsView;
  private View ivSideBudsView;
  private View ivChargerBudsView;

  public DataConfirmationBudsActivity_ViewBinding(DataConfirmationBudsActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's content be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DataConfirmationBudsActivity_ViewBinding(final DataConfirmationBudsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout that lacks a
    // bound view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ivFrontBuds, "field 'ivFrontBuds' and method 'ivFrontBuds'");
    target.ivFrontBuds = Utils.castView(view, R.id.ivFrontBuds, "field 'ivFrontBuds'", ImageView.class);
    ivFrontBudsView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so a fast double tap starts one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivFrontBuds();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackBuds, "field 'ivBackBuds' and method 'ivBackBuds'");
    target.ivBackBuds = Utils.castView(view, R.id.ivBackBuds, "field 'ivBackBuds'", ImageView.class);
    ivBackBudsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBackBuds();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSideBuds, "field 'ivSideBuds' and method 'ivSideBuds'");
    target.ivSideBuds = Utils.castView(view, R.id.ivSideBuds, "field 'ivSideBuds'", ImageView.class);
    ivSideBudsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivSideBuds();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChargerBuds, "field 'ivChargerBuds' and method 'ivChargerBuds'");
    target.ivChargerBuds = Utils.castView(view, R.id.ivChargerBuds, "field 'ivChargerBuds'", ImageView.class);
    ivChargerBudsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivChargerBuds();
      }
    });
    // The button gets no listener here, since the activity sets its own in onCreate.
    target.btActionLanjut = Utils.findRequiredViewAsType(source, R.id.btActionLanjut, "field 'btActionLanjut'", Button.class);
  }

  @Override
  public void unbind() {
    DataConfirmationBudsActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFrontBuds = null;
    target.ivBackBuds = null;
    target.ivSideBuds = null;
    target.ivChargerBuds = null;
    target.btActionLanjut = null;

    ivFrontBudsView.setOnClickListener(null);
    ivFrontBudsView = null;
    ivBackBudsView.setOnClickListener(null);
    ivBackBudsView = null;
    ivSideBudsView.setOnClickListener(null);
    ivSideBudsView = null;
    ivChargerBudsView.setOnClickListener(null);
    ivChargerBudsView = null;
  }
}
