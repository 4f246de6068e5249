/*
 * Binds and releases MigrationIncentiveFragment's activate button. The constructor resolves the
 * button by id from the given root view. unbind clears the stored target first, so a second unbind
 * call throws IllegalStateException.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class MigrationIncentiveFragment_ViewBinding implements Unbinder {
    public MigrationIncentiveFragment target;

    public MigrationIncentiveFragment_ViewBinding(MigrationIncentiveFragment target, View source) {
        this.target = target;

        // The id paylib__migration_discover fills the field named activateButton, so the two names
        // differ.
        target.activateButton = Utils.findRequiredViewAsType(source, R.id.paylib__migration_discover, "field 'activateButton'", Button.class);
    }

    @Override
    public void unbind() {
        MigrationIncentiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activateButton = null;
    }
}
