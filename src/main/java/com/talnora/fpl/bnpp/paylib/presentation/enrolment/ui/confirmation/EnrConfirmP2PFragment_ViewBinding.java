/*
 * Assigns the five views that EnrConfirmP2PFragment uses from the source hierarchy and clears them
 * on unbind. No click listeners are set, since the fragment reads clicks through RxView.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class EnrConfirmP2PFragment_ViewBinding implements Unbinder {
    public EnrConfirmP2PFragment target;

    public EnrConfirmP2PFragment_ViewBinding(EnrConfirmP2PFragment target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or wrong view type throws here
        // instead of leaving a null field.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", Button.class);
        target.paylibConfigButton = Utils.findRequiredViewAsType(source, R.id.paylib_config_button, "field 'paylibConfigButton'", Button.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
        target.greetingsText = Utils.findRequiredViewAsType(source, R.id.paylib__greetings, "field 'greetingsText'", TextView.class);
        target.howDoesItWork = Utils.findRequiredViewAsType(source, R.id.how_does_it_work, "field 'howDoesItWork'", TextView.class);
    }

    @Override
    public void unbind() {
        EnrConfirmP2PFragment target = this.target;
        // A repeated unbind throws because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;
        target.paylibConfigButton = null;
        target.messageText = null;
        target.greetingsText = null;
        target.howDoesItWork = null;
    }
}
