/*
 * Binds and releases NoCardActiveFragment's single button. The constructor finds it by the id
 * paylib__migration_discover_or_close in the source view. unbind drops the target before nulling
 * the field, so calling it again throws.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class NoCardActiveFragment_ViewBinding implements Unbinder {
    public NoCardActiveFragment target;

    public NoCardActiveFragment_ViewBinding(NoCardActiveFragment target, View source) {
        this.target = target;

        target.discoverOrCloseButton = Utils.findRequiredViewAsType(source, R.id.paylib__migration_discover_or_close, "field 'discoverOrCloseButton'", Button.class);
    }

    @Override
    public void unbind() {
        NoCardActiveFragment target = this.target;
        // Guards against a second unbind, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discoverOrCloseButton = null;
    }
}
