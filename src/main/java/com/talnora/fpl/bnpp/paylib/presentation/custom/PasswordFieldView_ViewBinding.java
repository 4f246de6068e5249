/*
 * Binds a PasswordFieldView to views found under a source view, filling the target's four view
 * fields. It wires the password field's focus changes, its text changes and debounced clicks on
 * the show button to the target's handlers. The field view, the show-button view and the watcher
 * are kept so unbind can detach exactly what was attached. unbind clears everything and works
 * once; a second call throws.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.talnora.fpl.bnpp.paylib.R;

public class PasswordFieldView_ViewBinding implements Unbinder {
  public PasswordFieldView target;

  public View passwordEditFieldView;

  public TextWatcher passwordEditFieldTextWatcher;

  public View passwordShowBtnView;

  public PasswordFieldView_ViewBinding(final PasswordFieldView target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both handler methods. The description string names all three
    // in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.password_edit_field, "field 'passwordField', method 'onPasswordFocusChange', and method 'onPasswordTextChanged'");
    target.passwordField = Utils.castView(view, R.id.password_edit_field, "field 'passwordField'", EditText.class);
    passwordEditFieldView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPasswordFocusChange(p1);
      }
    });
    // The watcher is held in a field because removing it in unbind needs the same instance.
    passwordEditFieldTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordEditFieldTextWatcher);
    target.passwordFieldLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordFieldLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password_show_btn, "field 'passwordShowBtn' and method 'showPwd'");
    target.passwordShowBtn = Utils.castView(view, R.id.password_show_btn, "field 'passwordShowBtn'", TintableImageView.class);
    passwordShowBtnView = view;
    // The debouncing listener drops rapid repeat clicks before they reach showPwd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPwd();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.passwordField = null;
    target.passwordFieldLayout = null;
    target.passwordShowBtn = null;
    target.titleTextView = null;

    // Detaching the listeners stops the views from calling back into the unbound target.
    passwordEditFieldView.setOnFocusChangeListener(null);
    ((TextView) passwordEditFieldView).removeTextChangedListener(passwordEditFieldTextWatcher);
    passwordEditFieldTextWatcher = null;
    passwordEditFieldView = null;
    passwordShowBtnView.setOnClickListener(null);
    passwordShowBtnView = null;
  }
}
