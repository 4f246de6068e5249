/*
 * List row for an account owner header. create inflates cellview_account_owner_header under the
 * parent and binds the icon and name views, and bindViewModel then fills them from an
 * AccountOwnerHeaderItem. Holders must come from create, because the constructor alone leaves both
 * view fields null.
 */
package fr.lorveto.android.common.transfer.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import fr.lorveto.android.common.R;

import shared.platform.ui.common.list.holders.BaseViewHolder;
import shared.platform.ui.common.list.holders.ViewItem;
import shared.platform.ui.common.transfer.items.AccountOwnerHeaderItem;

public class CommonTransferOwnerHeaderViewHolder extends BaseViewHolder {
    public static int layoutId = R.layout.cellview_account_owner_header;
    public ImageView accountIcon;
    public TextView accountOwnerTextView;

    public CommonTransferOwnerHeaderViewHolder(View view) {
        super(view);
    }

    public static CommonTransferOwnerHeaderViewHolder create(ViewGroup viewGroup) {
        CommonTransferOwnerHeaderViewHolder commonTransferOwnerHeaderViewHolder = new CommonTransferOwnerHeaderViewHolder(BaseViewHolder.inflate(viewGroup, layoutId));
        ButterKnife.bind(commonTransferOwnerHeaderViewHolder, commonTransferOwnerHeaderViewHolder.itemView);
        return commonTransferOwnerHeaderViewHolder;
    }

    @Override
    public void bindViewModel(ViewItem viewItem) {
        // The cast throws ClassCastException if any other ViewItem type is routed to this holder.
        AccountOwnerHeaderItem item = (AccountOwnerHeaderItem) viewItem;
        Context context = this.itemView.getContext();
        this.accountIcon.setImageDrawable(ContextCompat.c(context, item.getIconRes()));
        this.accountOwnerTextView.setText(item.getOwnerName());
        // The content description comes from the item separately, so a screen reader may announce
        // text that differs from the owner name shown.
        this.accountOwnerTextView.setContentDescription(item.getContentDescription());
    }
}
