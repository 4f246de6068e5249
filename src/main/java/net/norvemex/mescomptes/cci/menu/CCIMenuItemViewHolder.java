/*
 * List row for one CCI menu entry. create inflates the cell layout and binds its views, and bind
 * shows the entry title and routes clicks on it through a CCIMenuItemClickListener that holds this
 * holder and the item.
 */
package net.norvemex.mescomptes.cci.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.main.base.cci.menu.CCIMenuItem;
import app.main.base.cci.menu.CCIMenuItemClickListener;

import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;

import shared.lib.ui.core.cci.menu.CCIMenuItemView;
import shared.lib.ui.core.list.item.BaseViewHolder;
import shared.lib.ui.core.list.item.ViewItem;

public class CCIMenuItemViewHolder extends BaseViewHolder implements CCIMenuItemView {
    public CCIMenuItemView.Listener listener;

    public TextView nameTextView;

    public static CCIMenuItemViewHolder create(ViewGroup parent) {
        CCIMenuItemViewHolder holder = new CCIMenuItemViewHolder(BaseViewHolder.inflate(parent, R.layout.cellview_cci_menu_item));
        // Binding must happen here, before bind is called, because bind dereferences nameTextView.
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public CCIMenuItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewItem viewItem) {
        // The adapter must pass only CCIMenuItem instances; any other ViewItem fails this cast.
        CCIMenuItem item = (CCIMenuItem) viewItem;
        this.nameTextView.setText(item.getEntry().title);
        this.nameTextView.setOnClickListener(new CCIMenuItemClickListener(this, item));
    }
}
