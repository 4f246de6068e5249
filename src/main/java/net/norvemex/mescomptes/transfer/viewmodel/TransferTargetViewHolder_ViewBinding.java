/*
 * Sets and clears layoutFamily on a TransferTargetViewHolder, looking up layout_family as a plain
 * View with no type check.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class TransferTargetViewHolder_ViewBinding implements Unbinder {
    public TransferTargetViewHolder target;

    public TransferTargetViewHolder_ViewBinding(TransferTargetViewHolder target, View source) {
        this.target = target;
        // Throws IllegalStateException when layout_family is missing, since bind later reads
        // layoutFamily's context without a null check.
        target.layoutFamily = Utils.findRequiredView(source, R.id.layout_family, "field 'layoutFamily'");
    }

    @Override
    public void unbind() {
        TransferTargetViewHolder target = this.target;
        // Throws on a second unbind because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layoutFamily = null;
        }
    }
}
