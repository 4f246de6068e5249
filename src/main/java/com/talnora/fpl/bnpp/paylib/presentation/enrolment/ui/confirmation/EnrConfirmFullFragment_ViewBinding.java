/*
 * Attaches an EnrConfirmFullFragment to its views. It assigns the close button and registers
 * debouncing click listeners on both buttons, which call onCloseBtnClick and
 * onConfigPaylibClicked. unbind reverses all of this.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class EnrConfirmFullFragment_ViewBinding implements Unbinder {
    public EnrConfirmFullFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners, even though the config
     * button has no field on the fragment.
     */
    public View closeButtonView;
    public View configButtonView;

    public EnrConfirmFullFragment_ViewBinding(final EnrConfirmFullFragment target, View source) {
        this.target = target;

        View view;

        // A required lookup throws if the id is missing, with a message naming the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseBtnClick'");
        target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", Button.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseBtnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.paylib_config_button, "method 'onConfigPaylibClicked'");
        configButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfigPaylibClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EnrConfirmFullFragment target = this.target;
        // Fails on a second call because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        configButtonView.setOnClickListener(null);
        configButtonView = null;
    }
}
