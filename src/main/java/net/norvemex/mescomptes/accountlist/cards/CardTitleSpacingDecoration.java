/*
 * Adds top spacing above a card-pro title row only when it sits at adapter position 0, leaving
 * every other row with zero offsets.
 */
package net.norvemex.mescomptes.accountlist.cards;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.displaymodel.CardProTitleViewHolder;

public class CardTitleSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // The cast requires every child holder to be a CardViewHolder2; any other holder type
        // throws ClassCastException here.
        CardViewHolder2 viewHolder = (CardViewHolder2) parent.getChildViewHolder(view);
        int position = viewHolder.getAdapterPosition();
        // Both conditions must hold, so a title row at position 3, or a non-title row at position
        // 0, gets no offset.
        if (viewHolder instanceof CardProTitleViewHolder && position == 0) {
            outRect.top = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_horizontal_small);
        }
    }
}
