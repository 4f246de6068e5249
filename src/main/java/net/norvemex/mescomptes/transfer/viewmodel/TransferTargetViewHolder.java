/*
 * Shows one transfer target row. create builds a TransferTargetModel from the parent, uses its
 * itemView as the holder's view and binds layoutFamily. bind then hands the item's target to the
 * model and paints layoutFamily with the background that the item's theme attribute resolves to.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import mobile.app.main.transfer.items.TransferTargetItem;

import shared.lib.ui.common.list.holder.BaseViewHolder;
import shared.lib.ui.common.list.holder.ViewItem;
import shared.lib.ui.common.transfer.views.TransferTargetModel;

public class TransferTargetViewHolder extends BaseViewHolder {

    public View layoutFamily;

    /**
     * Set once in the constructor, and its itemView is the holder's itemView, so the model and
     * holder always describe the same row.
     */
    public final TransferTargetModel model;

    public static TransferTargetViewHolder create(ViewGroup parent){
        TransferTargetViewHolder holder = new TransferTargetViewHolder(TransferTargetModel.create(parent));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public TransferTargetViewHolder(TransferTargetModel model) {
        super(model.itemView);
        this.model = model;
    }

    @Override
    public void bind(ViewItem item) {
        TransferTargetItem transferTargetItem = (TransferTargetItem) item;
        this.model.bind(transferTargetItem.getTarget());
        Context context = layoutFamily.getContext();
        TypedValue outValue = new TypedValue();
        // With resolveRefs true, the attribute is followed to the resource it points at, so
        // resourceId holds, for example, a drawable id rather than a reference. If the theme lacks
        // the attribute, resourceId stays 0 and setBackgroundResource(0) removes the background.
        context.getTheme().resolveAttribute(transferTargetItem.getBackgroundAttr(), outValue, true);
        layoutFamily.setBackgroundResource(outValue.resourceId);
    }
}
