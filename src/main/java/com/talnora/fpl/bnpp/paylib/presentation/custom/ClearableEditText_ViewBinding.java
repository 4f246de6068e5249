/*
 * Wires the clearable field's three child views by id and routes clicks on the clear button to
 * clearText; unbind undoes both. The button view is also kept in clearBtnView, so unbind can still
 * remove its click listener after the typed field has been nulled.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.talnora.fpl.bnpp.paylib.R;

public class ClearableEditText_ViewBinding implements Unbinder {
    public ClearableEditText target;

    public View clearBtnView;

    public ClearableEditText_ViewBinding(final ClearableEditText target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'textInputLayout'", TextInputLayout.class);
        // The button is found as a plain view first and then cast, so one lookup serves both the
        // field and the click listener. A missing id, or a view that is not a TintableImageView,
        // fails here.
        view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'clearText'");
        target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", TintableImageView.class);
        clearBtnView = view;
        // The debouncing listener ignores clicks that arrive in quick succession after one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearText();
            }
        });
    }

    @Override
    public void unbind() {
        ClearableEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.textInputLayout = null;
        target.clearBtn = null;

        // Removing the listener stops a later click from calling clearText on the released target.
        clearBtnView.setOnClickListener(null);
        clearBtnView = null;
    }
}
