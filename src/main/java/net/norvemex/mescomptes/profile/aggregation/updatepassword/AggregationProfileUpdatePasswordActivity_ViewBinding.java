/*
 * Connects the update-password activity's fields and listeners to views found in a source view,
 * and detaches them again in unbind. ButterKnife.bind in the activity's onCreate creates it with
 * the window's decor view as source. The constructor assigns seven view fields and forwards
 * password text changes to onPasswordChange and submit clicks to onValidateNewPassword. unbind
 * reverses each step, once only.
 */
package net.norvemex.mescomptes.profile.aggregation.updatepassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AggregationProfileUpdatePasswordActivity_ViewBinding implements Unbinder {
  public AggregationProfileUpdatePasswordActivity target;

  /**
   * These view and listener fields exist so unbind can remove exactly the watcher and click
   * listener that the constructor added.
   */
  public View updatePasswordEditTextView;

  public TextWatcher updatePasswordEditTextWatcher;

  public View updatePasswordButtonView;

  public AggregationProfileUpdatePasswordActivity_ViewBinding(
      final AggregationProfileUpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field from the description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootViewFlipper = Utils.findRequiredViewAsType(source, R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
    target.errorFrame = Utils.findRequiredViewAsType(source, R.id.errorFrame, "field 'errorFrame'", FrameLayout.class);
    target.errorBlockTextView = Utils.findRequiredViewAsType(source, R.id.errorBlockTextView, "field 'errorBlockTextView'", TextView.class);
    target.updatePasswordHeaderTextView = Utils.findRequiredViewAsType(source, R.id.updatePasswordHeaderTextView, "field 'updatePasswordHeaderTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updatePasswordEditText, "field 'updatePasswordEditText' and method 'onPasswordChange'");
    target.updatePasswordEditText = Utils.castView(view, R.id.updatePasswordEditText, "field 'updatePasswordEditText'", EditText.class);
    updatePasswordEditTextView = view;
    // Only onTextChanged forwards, so onPasswordChange runs once per edit, including when the
    // activity clears the field itself.
    updatePasswordEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordChange();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(updatePasswordEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.updatePasswordButton, "field 'updatePasswordButton' and method 'onValidateNewPassword'");
    target.updatePasswordButton = Utils.castView(view, R.id.updatePasswordButton, "field 'updatePasswordButton'", Button.class);
    updatePasswordButtonView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap normally
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onValidateNewPassword();
      }
    });
  }

  @Override
  public void unbind() {
    AggregationProfileUpdatePasswordActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootViewFlipper = null;
    target.errorFrame = null;
    target.errorBlockTextView = null;
    target.updatePasswordHeaderTextView = null;
    target.updatePasswordEditText = null;
    target.updatePasswordButton = null;

    ((TextView) updatePasswordEditTextView).removeTextChangedListener(updatePasswordEditTextWatcher);
    updatePasswordEditTextWatcher = null;
    updatePasswordEditTextView = null;

    updatePasswordButtonView.setOnClickListener(null);
    updatePasswordButtonView = null;
  }
}
