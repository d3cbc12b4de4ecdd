/*
 * Connects DataConfirmationActivity to its layout. Each bound field is looked up in the given view
 * tree, and the four camera ImageViews also get click listeners that call the activity's methods
 * of the same name. ButterKnife.bind in the activity creates this binding, and unbind reverses the
 * field assignments and detaches the listeners.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

public class DataConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DataConfirmationActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View ivFrontView;
  private View ivBackView;
  private View ivSideView;
  private View ivChargerView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public DataConfirmationActivity_ViewBinding(DataConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataConfirmationActivity_ViewBinding(final DataConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the tree; the description names both the
    // field and the click method so that error message can point at them.
    view = Utils.findRequiredView(source, R.id.ivFront, "field 'ivFront' and method 'ivFront'");
    target.ivFront = Utils.castView(view, R.id.ivFront, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap launches the camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSide, "field 'ivSide' and method 'ivSide'");
    target.ivSide = Utils.castView(view, R.id.ivSide, "field 'ivSide'", ImageView.class);
    ivSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivSide();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCharger, "field 'ivCharger' and method 'ivCharger'");
    target.ivCharger = Utils.castView(view, R.id.ivCharger, "field 'ivCharger'", ImageView.class);
    ivChargerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivCharger();
      }
    });
    // These seven views have no click handler, so each is found and cast in a single step.
    target.ivFrontBuds = Utils.findRequiredViewAsType(source, R.id.ivFrontBuds, "field 'ivFrontBuds'", ImageView.class);
    target.ivBackBuds = Utils.findRequiredViewAsType(source, R.id.ivBackBuds, "field 'ivBackBuds'", ImageView.class);
    target.ivSideBuds = Utils.findRequiredViewAsType(source, R.id.ivSideBuds, "field 'ivSideBuds'", ImageView.class);
    target.ivChargerBuds = Utils.findRequiredViewAsType(source, R.id.ivChargerBuds, "field 'ivChargerBuds'", ImageView.class);
    target.btActionLanjut = Utils.findRequiredViewAsType(source, R.id.btActionLanjut, "field 'btActionLanjut'", Button.class);
    target.llSmartwatch = Utils.findRequiredViewAsType(source, R.id.llSmartwatch, "field 'llSmartwatch'", LinearLayout.class);
    target.llBuds = Utils.findRequiredViewAsType(source, R.id.llBuds, "field 'llBuds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataConfirmationActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFront = null;
    target.ivBack = null;
    target.ivSide = null;
    target.ivCharger = null;
    target.ivFrontBuds = null;
    target.ivBackBuds = null;
    target.ivSideBuds = null;
    target.ivChargerBuds = null;
    target.btActionLanjut = null;
    target.llSmartwatch = null;
    target.llBuds = null;

    // Removing the listeners drops the references that the views hold back to the activity.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSideView.setOnClickListener(null);
    ivSideView = null;
    ivChargerView.setOnClickListener(null);
    ivChargerView = null;
  }
}
