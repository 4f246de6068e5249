/*
 * Password entry with an optional title and a button that switches between masked and plain text.
 * init inflates the layout, binds the views and handlers, sets a monospace typeface and a grey
 * icon tint, and shows the title only when the title attribute is given. Gaining focus tints the
 * icon with the primary color; losing focus turns it grey and re-masks the text. Every text change
 * clears the input layout's error and forwards the text, with the tag stored by setListener, to
 * the listener.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

import rx.Observable;

/**
 * Custom view to enter a password, with a button to show or hide it.
 */

public class PasswordFieldView extends RelativeLayout {

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.password_edit_field)
    public EditText passwordField;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.password_show_btn)
    public TintableImageView passwordShowBtn;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.title_text)
    public TextView titleTextView;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.password_input_layout)
    public TextInputLayout passwordFieldLayout;
    /**
     * Passed back unchanged to the listener with each text change.
     */
    public String tag;

    public FieldChangeListener listener;

    public PasswordFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public PasswordFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public final void maskPassword() {
        // A non-null transformation method is what showPwd reads as the masked state.
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        passwordShowBtn.setImageResource(R.drawable.paylib__ic_password_normal);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflaterUtils.createThemedInflater(context);
        inflater.inflate(R.layout.paylib__customview_passwordfield, this, true);
        // Binding also wires the focus, text-change and click handlers below.
        ButterKnife.bind(this);
        titleTextView.setVisibility(GONE);
        passwordField.setTypeface(Typeface.MONOSPACE);
        // The grey tint matches the unfocused state that onPasswordFocusChange restores.
        passwordShowBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.paylib__grey_bkg));
        if (attrs != null) {
            // Load attributes
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.paylib__PasswordFieldView, defStyleAttr, 0);
            String title = a.getString(R.styleable.paylib__PasswordFieldView_paylib__innerPassTitleText);
            a.recycle();
            if (title != null) {
                titleTextView.setVisibility(VISIBLE);
                titleTextView.setText(title);
            }
        }
    }

    public void setListener(FieldChangeListener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    public final void revealPassword() {
        // With no transformation method the text shows as typed, and showPwd reads this as the
        // revealed state.
        passwordField.setTransformationMethod(null);
        passwordShowBtn.setImageResource(R.drawable.paylib__ic_password_striked);
    }

    /**
     * Each subscription emits the field's current text first and then every later change.
     */
    public Observable<CharSequence> textChanges() {
        return RxTextView.textChanges(passwordField);
    }

    public String getPwd() {
        return passwordField.getText().toString();
    }

    public void setError(String text) {
        passwordFieldLayout.setError(text);
    }

    @OnFocusChange
    public void onPasswordFocusChange(boolean hasFocus) {
        if (hasFocus) {
            passwordShowBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.paylib__colorPrimary));
        } else {
            passwordShowBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.paylib__grey_bkg));
            // Losing focus always re-masks, so revealed text does not stay shown once the field is
            // left.
            maskPassword();
        }
    }

    @OnTextChanged
    public void onPasswordTextChanged(CharSequence p) {
        // The error text and the error display are both cleared on any edit, including text set
        // from code.
        passwordFieldLayout.setError(null);
        passwordFieldLayout.setErrorEnabled(false);
        if (listener != null) {
            listener.onFieldChanged(p, tag);
        }
    }

    @OnClick
    public void showPwd() {
        boolean hasFocus = passwordField.isFocused();
        // The selection is read before toggling. It is restored when the field had focus;
        // otherwise the cursor goes to the end, so a 6-character password puts it at 6.
        int start = passwordField.getSelectionStart();
        int end = passwordField.getSelectionEnd();
        if (passwordField.getTransformationMethod() != null) {
            revealPassword();
        } else {
            maskPassword();
        }
        if (hasFocus) {
            passwordField.setSelection(start, end);
        } else {
            passwordField.setSelection(getPwd().length(), getPwd().length());
        }
        passwordFieldLayout.requestFocus();
    }
}
