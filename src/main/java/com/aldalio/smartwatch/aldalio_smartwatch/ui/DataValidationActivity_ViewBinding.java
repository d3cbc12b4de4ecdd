/*
 * Links DataValidationActivity's annotated fields to views found under a root view and sends
 * clicks on the two image views to the activity's ivChecker and ivIdentitas methods. The
 * one-argument constructor uses the window's decor view as that root. Each lookup fails when the
 * id is missing or the view has another type. unbind clears the fields and both click listeners,
 * and a second call throws IllegalStateException.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class DataValidationActivity_ViewBinding implements Unbinder {
  private DataValidationActivity target;

  /**
   * Views holding click listeners are kept so unbind can detach those listeners.
   */
  private View ivCheckerView;

  private View ivIdentitasView;

  public DataValidationActivity_ViewBinding(DataValidationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataValidationActivity_ViewBinding(final DataValidationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivChecker, "field 'ivChecker' and method 'ivChecker'");
    target.ivChecker = Utils.castView(view, R.id.ivChecker, "field 'ivChecker'", ImageView.class);
    ivCheckerView = view;
    // The debouncing listener ignores clicks that follow too closely on one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivChecker();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdentitas, "field 'ivIdentitas' and method 'ivIdentitas'");
    target.ivIdentitas = Utils.castView(view, R.id.ivIdentitas, "field 'ivIdentitas'", ImageView.class);
    ivIdentitasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivIdentitas();
      }
    });
    target.btActionLanjut = Utils.findRequiredViewAsType(source, R.id.btActionLanjut, "field 'btActionLanjut'", Button.class);
    target.btActionSelesai = Utils.findRequiredViewAsType(source, R.id.btActionSelesai, "field 'btActionSelesai'", Button.class);
    target.spJenisHpNew = Utils.findRequiredViewAsType(source, R.id.spJenisHpNew, "field 'spJenisHpNew'", Spinner.class);
  }

  @Override
  public void unbind() {
    DataValidationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the guard above.
    this.target = null;

    target.ivChecker = null;
    target.ivIdentitas = null;
    target.btActionLanjut = null;
    target.btActionSelesai = null;
    target.spJenisHpNew = null;

    ivCheckerView.setOnClickListener(null);
    ivCheckerView = null;
    ivIdentitasView.setOnClickListener(null);
    ivIdentitasView = null;
  }
}
