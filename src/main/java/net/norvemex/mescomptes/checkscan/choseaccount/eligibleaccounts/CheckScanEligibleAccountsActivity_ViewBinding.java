/*
 * Connects the activity's toolbar, account list, flipper and error container to the inflated
 * layout, and clears them on unbind. The activity reaches it through ButterKnife.bind(this) in
 * onCreate.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckScanEligibleAccountsActivity_ViewBinding implements Unbinder {
    public CheckScanEligibleAccountsActivity target;

    public CheckScanEligibleAccountsActivity_ViewBinding(CheckScanEligibleAccountsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field recyclerView maps to the eligibleAccountsRecyclerView id, so renaming either
        // side means changing this lookup too.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.eligibleAccountsRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.errorContainerLayout = Utils.findRequiredViewAsType(source, R.id.errorContainerLayout, "field 'errorContainerLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CheckScanEligibleAccountsActivity target = this.target;
        // unbind works only once: the target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.viewFlipper = null;
        target.errorContainerLayout = null;
    }
}
