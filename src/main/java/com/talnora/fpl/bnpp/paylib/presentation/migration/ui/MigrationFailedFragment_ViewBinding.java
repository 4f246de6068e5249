/*
 * Binds MigrationFailedFragment's close button from an inflated view and clears it again. The
 * constructor looks the button up by id, and unbind nulls both the target link and the field, so a
 * second unbind throws.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class MigrationFailedFragment_ViewBinding implements Unbinder {
    public MigrationFailedFragment target;

    public MigrationFailedFragment_ViewBinding(MigrationFailedFragment target, View source) {
        this.target = target;

        // This fails when the source has no view with this id or the view isn't a Button, and the
        // quoted name appears in that error.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__migration_close, "field 'closeButton'", Button.class);
    }

    @Override
    public void unbind() {
        MigrationFailedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;
    }
}
