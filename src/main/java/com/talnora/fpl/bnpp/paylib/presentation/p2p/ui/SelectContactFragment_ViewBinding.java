/*
 * Binds the contact-selection screen's views into the fragment's public fields and clears them
 * again. The constructor looks up each view by id under the given root and stores it on the
 * target. unbind nulls those fields and works only once: a second call finds target already null
 * and throws.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class SelectContactFragment_ViewBinding implements Unbinder {
    public SelectContactFragment target;

    public SelectContactFragment_ViewBinding(SelectContactFragment target, View source) {
        this.target = target;
        // warning is kept as a plain View, so its type is not checked. The other lookups also
        // check the view's class. Every lookup fails if its id is absent under source.
        target.warning = Utils.findRequiredView(source, R.id.paylib__transfer_beneficiary_warning, "field 'warning'");
        target.syncButton = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_beneficiary_sync, "field 'syncButton'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_beneficiary_contacts, "field 'recyclerView'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.paylib__contact_search, "field 'search'", EditText.class);
        target.paylibContactView = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_beneficiary_fake, "field 'paylibContactView'", PaylibContactView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SelectContactFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.warning = null;
            target.syncButton = null;
            target.recyclerView = null;
            target.search = null;
            target.paylibContactView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
