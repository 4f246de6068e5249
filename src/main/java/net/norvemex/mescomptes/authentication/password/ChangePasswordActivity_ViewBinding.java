/*
 * Fills ChangePasswordActivity's view fields from the source layout and clears them again in
 * unbind. Each lookup fails if its view is missing. No listeners are attached, so unbinding only
 * nulls the fields.
 */
package net.norvemex.mescomptes.authentication.password;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import fr.lorveto.android.common.cci.R;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {

  public ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These two ids come from the app's own R, the rest from the common library's R imported
    // above.
    target.stepNumberEditText = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.textview_change_password_step_number, "field 'stepNumberEditText'", TextView.class);
    target.stepTextEditText = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.textview_change_password_step_text, "field 'stepTextEditText'", TextView.class);
    target.loginGridContainer = Utils.findRequiredViewAsType(source, R.id.grid_login_random, "field 'loginGridContainer'", ViewGroup.class);
    target.authenticationRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_authentication, "field 'authenticationRatingBar'", RatingBar.class);
    // No type argument is given here, so these two fields receive the view as a plain View.
    target.stepContainer = Utils.findRequiredView(source, R.id.step_container, "field 'stepContainer'");
    target.containerLayout = Utils.findRequiredView(source, R.id.container, "field 'containerLayout'");
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stepNumberEditText = null;
    target.stepTextEditText = null;
    target.loginGridContainer = null;
    target.authenticationRatingBar = null;
    target.stepContainer = null;
    target.containerLayout = null;
  }
}
