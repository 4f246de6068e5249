/*
 * Binds a ValidationFavoriteBankFragment to its layout with ButterKnife: the constructor finds the
 * close button by id and stores it in validateButton, and unbind clears both the button and the
 * held fragment.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class ValidationFavoriteBankFragment_ViewBinding implements Unbinder {
    public ValidationFavoriteBankFragment fragment;

    public ValidationFavoriteBankFragment_ViewBinding(ValidationFavoriteBankFragment fragment, View source) {
        this.fragment = fragment;
        fragment.validateButton = Utils.findRequiredViewAsType(source, R.id.paylib__validation_favorite_bank_close, "field 'validateButton'", Button.class);
    }

    @Override
    public void unbind() {
        ValidationFavoriteBankFragment fragment = this.fragment;
        // A second unbind throws, because the first one set the fragment reference to null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        fragment.validateButton = null;
    }
}
