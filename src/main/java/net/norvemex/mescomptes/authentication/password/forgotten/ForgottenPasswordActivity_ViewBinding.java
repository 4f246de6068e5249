/*
 * Binds ForgottenPasswordActivity to its layout. Required views go into the activity's fields, and
 * five buttons get debounced click handlers that each call one activity method. The button views
 * are kept in this object because the activity has no fields for them, and unbind needs them to
 * detach the listeners after clearing the activity's fields. Two views are optional and may be
 * left null.
 */
package net.norvemex.mescomptes.authentication.password.forgotten;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgottenPasswordActivity_ViewBinding implements Unbinder {

  public ForgottenPasswordActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  public View partClientButton;
  public View proClientButton;
  public View privateClientButton;
  public View findAgencyButton;
  public View onlineDemandButton;

  public ForgottenPasswordActivity_ViewBinding(ForgottenPasswordActivity target, View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.forgotten_password_view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.onlineDemandView = Utils.findRequiredView(source, R.id.forgotten_password_online_demand_layout, "field 'onlineDemandView'");
    target.hotlineBannerImageView = Utils.findRequiredViewAsType(source, R.id.hotlineBannerImageView, "field 'hotlineBannerImageView'", ImageView.class);
    // Looked up with plain findViewById rather than a required lookup. A layout without the
    // separator or call button leaves these fields null instead of raising the missing-view error
    // the other lookups give, so code using them has to allow for null.
    target.callButtonSeparator = source.findViewById(R.id.forgotten_password_call_button_separator);
    target.callButton = Utils.castView(source.findViewById(R.id.forgotten_password_call_button), R.id.forgotten_password_call_button, "field 'callButton'", Button.class);
    // One local is reused for all five buttons; each is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The description string names the method the view is bound to and appears in the error raised
    // when the required view is missing.
    view = Utils.findRequiredView(source, R.id.forgotten_password_button_part_client, "method 'onPartClientButtonClicked'");
    partClientButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPartClientButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotten_password_button_pro_client, "method 'onProClientButtonClicked'");
    proClientButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProClientButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotten_password_button_private_client, "method 'onPrivateClientButtonClicked'");
    privateClientButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrivateClientButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotten_password_find_agency_button, "method 'onFindAgencyButtonClicked'");
    findAgencyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFindAgencyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotten_password_online_demand_button, "method 'onOnlineDemanButtonClicked'");
    onlineDemandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOnlineDemanButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgottenPasswordActivity target = this.target;
    // A repeated unbind throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.toolbar = null;
    target.viewFlipper = null;
    target.onlineDemandView = null;
    target.hotlineBannerImageView = null;
    target.callButtonSeparator = null;
    target.callButton = null;

    // Listeners are removed before the references are dropped; the optional views need no such
    // step because they never got a listener.
    partClientButton.setOnClickListener(null);
    partClientButton = null;
    proClientButton.setOnClickListener(null);
    proClientButton = null;
    privateClientButton.setOnClickListener(null);
    privateClientButton = null;
    findAgencyButton.setOnClickListener(null);
    findAgencyButton = null;
    onlineDemandButton.setOnClickListener(null);
    onlineDemandButton = null;
  }
}
