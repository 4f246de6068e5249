/*
 * Connects a CguDownloadView to its views. The constructor looks up the required text view in the
 * source hierarchy and assigns it, and unbind releases it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CguDownloadView_ViewBinding implements Unbinder {
    public CguDownloadView target;

    public CguDownloadView_ViewBinding(CguDownloadView target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.paylib__custom_cgu_dl_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        CguDownloadView target = this.target;
        // A second unbind fails here because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
