/*
 * Binds SerialNumberActivity's etSerialNumber and routes btLanjut's clicks to its btLanjut method;
 * unbind undoes both.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class SerialNumberActivity_ViewBinding implements Unbinder {
  private SerialNumberActivity target;

  /**
   * Held so that unbind can detach the listener.
   */
  private View btLanjutView;

  public SerialNumberActivity_ViewBinding(SerialNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw when the layout lacks either id or when the field's view is not an EditText.
   */
  public SerialNumberActivity_ViewBinding(final SerialNumberActivity target, View source) {
    this.target = target;

    View view;
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'etSerialNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btLanjut, "method 'btLanjut'");
    btLanjutView = view;
    // Debounced: clicks after the first are dropped until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btLanjut(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SerialNumberActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerialNumber = null;

    // Detaching the listener drops its reference to the activity.
    btLanjutView.setOnClickListener(null);
    btLanjutView = null;
  }
}
