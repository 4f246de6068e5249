/*
 * Connects views in the fragment's layout to its fields and routes taps on the validate and
 * decline buttons to onValidateClicked and onCancelClicked through debouncing listeners. The
 * constructor does all binding. unbind clears the fields and listeners and works once; a second
 * call throws.
 */
package com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class ValidationContextFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public ValidationContextFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View validateView;

    public View declineButtonView;

    public ValidationContextFragment_ViewBinding(final ValidationContextFragment target, View source) {
        this.target = target;

        // A required lookup throws with this description if the layout lacks the id, so a layout
        // change breaks binding immediately.
        target.name = Utils.findRequiredViewAsType(source, R.id.validation_context_name, "field 'name'", TextView.class);
        View validateFound = Utils.findRequiredView(source, R.id.validation_context_validate, "field 'validateButton' and method 'onValidateClicked'");
        target.validateButton = Utils.castView(validateFound,
                R.id.validation_context_validate,
                "field 'validateButton'",
                Button.class);
        validateView = validateFound;
        // The debouncing listener drops rapid repeated taps, so one burst of taps calls
        // onValidateClicked once.
        validateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onValidateClicked();
            }
        });

        View declineFound = Utils.findRequiredView(source, R.id.validation_context_decline, "field 'declineButton' and method 'onCancelClicked'");
        target.declineButton = Utils.castView(declineFound,
                R.id.validation_context_decline,
                "field 'declineButton'",
                Button.class);
        declineButtonView = declineFound;
        // The decline button gets the same debounced routing, to onCancelClicked.
        declineButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });

        target.webView = Utils.findRequiredViewAsType(source, R.id.validation_context_webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidationContextFragment target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.validateButton = null;
        target.declineButton = null;
        target.webView = null;

        // Removing the listeners drops their references to the fragment, so the unbound fragment
        // is not kept alive by its views.
        validateView.setOnClickListener(null);
        validateView = null;
        declineButtonView.setOnClickListener(null);
        declineButtonView = null;
    }
}
