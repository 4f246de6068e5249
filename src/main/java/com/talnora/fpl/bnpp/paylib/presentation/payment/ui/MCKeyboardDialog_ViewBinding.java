/*
 * Extends the base keypad binding for MCKeyboardDialog: it calls the base binding first, then
 * routes the clear button to onClear and watches the password field's text to call
 * onPasswordChange.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class MCKeyboardDialog_ViewBinding extends KeyboardDialog_ViewBinding {
  public MCKeyboardDialog target;

  /**
   * The clear button, the password field and its watcher are kept so unbind can detach them.
   */
  public View clearView;
  public View passwordView;
  public TextWatcher passwordTextWatcher;

  public MCKeyboardDialog_ViewBinding(final MCKeyboardDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clear_btn, "method 'onClear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    // The same password view bound as a field by the base binding, looked up again to attach a
    // text watcher.
    view = Utils.findRequiredView(source, R.id.keypass__password, "method 'onPasswordChange'");
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the other watcher callbacks do nothing.
        target.onPasswordChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
  }

  @Override
  public void unbind() {
    // The subclass checks and nulls its own target; the base unbind then checks its own target
    // separately.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clearView.setOnClickListener(null);
    clearView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;

    // Runs last so the base clears the keypad fields and the close listener after the subclass
    // views are detached.
    super.unbind();
  }
}
