/*
 * Looks up the account owner header's icon and owner name views in the row and assigns them to the
 * holder's fields. unbind clears both fields and drops the reference to the holder.
 */
package fr.lorveto.android.common.transfer.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class CommonTransferOwnerHeaderViewHolder_ViewBinding implements Unbinder {
    public CommonTransferOwnerHeaderViewHolder target;

    /**
     * Reached through ButterKnife.bind in create, with the holder's itemView as the root to
     * search.
     */
    public CommonTransferOwnerHeaderViewHolder_ViewBinding(CommonTransferOwnerHeaderViewHolder commonTransferOwnerHeaderViewHolder, View view) {
        this.target = commonTransferOwnerHeaderViewHolder;
        commonTransferOwnerHeaderViewHolder.accountIcon = Utils.c(view, R.id.account_owner_header_icon, "field 'accountIcon'", ImageView.class);
        commonTransferOwnerHeaderViewHolder.accountOwnerTextView = Utils.c(view, R.id.account_owner_header_owner_name, "field 'accountOwnerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonTransferOwnerHeaderViewHolder commonTransferOwnerHeaderViewHolder = this.target;
        // The null check makes unbind one-shot. The first call clears target and both fields, and
        // any later call throws IllegalStateException.
        if (commonTransferOwnerHeaderViewHolder != null) {
            this.target = null;
            commonTransferOwnerHeaderViewHolder.accountIcon = null;
            commonTransferOwnerHeaderViewHolder.accountOwnerTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
