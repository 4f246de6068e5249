/*
 * Binds the HCE confirmation fragment's views in the Butter Knife manner. The constructor looks up
 * five views under the given root and stores them in the fragment's public fields. It attaches
 * debounced click listeners to the close and configure buttons, which call the fragment's
 * handlers. unbind clears those fields and listeners and can run only once.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class EnrConfirmHceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. Null marks the bindings as cleared.
   */
  public EnrConfirmHceFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  public View closeButtonView;

  public View configButtonView;

  public EnrConfirmHceFragment_ViewBinding(final EnrConfirmHceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseBtnClick'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", Button.class);
    closeButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not reach
    // onCloseBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib_config_button, "field 'hceConfigButton' and method 'onConfigHceClicked'");
    target.hceConfigButton = Utils.castView(view, R.id.paylib_config_button, "field 'hceConfigButton'", Button.class);
    configButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigHceClicked();
      }
    });
    // These three text views get no listeners, so only the fields are set.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
    target.greetingsText = Utils.findRequiredViewAsType(source, R.id.paylib__greetings, "field 'greetingsText'", TextView.class);
    target.howDoesItWork = Utils.findRequiredViewAsType(source, R.id.how_does_it_work, "field 'howDoesItWork'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrConfirmHceFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.hceConfigButton = null;
    target.messageText = null;
    target.greetingsText = null;
    target.howDoesItWork = null;

    // Removing the listeners drops the anonymous classes that hold the fragment as target.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    configButtonView.setOnClickListener(null);
    configButtonView = null;
  }
}
