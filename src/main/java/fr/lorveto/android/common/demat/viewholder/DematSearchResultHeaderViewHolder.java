/*
 * Row holder for the search-result header. create inflates the row and binds its single text
 * field. bind casts the item to DematSearchResultHeaderViewModel and shows its result-number text.
 * It holds no listener, so the header is display-only.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem;
import fr.lorveto.android.common.demat.viewmodel.DematSearchResultHeaderViewModel;

public class DematSearchResultHeaderViewHolder extends DocumentHeaderViewHolder {

    public static final int layoutId = LayoutIds.dematSearchResultHeader;

    public static DematSearchResultHeaderViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        DematSearchResultHeaderViewHolder viewHolder = new DematSearchResultHeaderViewHolder(view);
        // Must run before bind, otherwise headerTextView is still null.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @BindView(ResourceIds.dematSearchResultHeaderText)
    public TextView headerTextView;

    public DematSearchResultHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(DematSearchListItem viewModel) {
        // Any other item type routed here fails with ClassCastException.
        DematSearchResultHeaderViewModel headerViewModel =
            (DematSearchResultHeaderViewModel) viewModel;

        headerTextView.setText(headerViewModel.getResultNumber());
    }
}
