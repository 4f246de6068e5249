/*
 * Shows a header title row. create inflates the header title layout, lets ButterKnife fill
 * titleTextView and returns the holder as a DisplayModelViewHolder; bind then sets the text from a
 * CardProHeaderItem's title.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.displaymodel.DisplayModelViewHolder;

import net.norvemex.mescomptes.R;

public class CardProTitleViewHolder extends DisplayModelViewHolder<CardProHeaderItem> {

    @BindView(R.id.titleTextView)
    public TextView titleTextView;

    public CardProTitleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The base return type lets callers treat this holder like any other DisplayModelViewHolder of
     * header items.
     */
    public static DisplayModelViewHolder<CardProHeaderItem> create(ViewGroup p) {
        CardProTitleViewHolder holder = new CardProTitleViewHolder(DisplayModelViewHolder.inflate(p, R.layout.cellview_pro_card_header_title));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    @Override
    public void bind(CardProHeaderItem item) {
        titleTextView.setText(item.getTitle());
    }
}
