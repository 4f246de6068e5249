/*
 * Row holder that shows a single search button inside the demat list. bind casts the item to
 * DematSearchButtonViewModel and copies its label onto the button. Taps reach newSearchOnClick
 * through the binding's click listener and are passed on to the SearchListener given at creation.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.demat.DematAdapter;
import fr.lorveto.android.common.demat.viewmodel.DematSearchButtonViewModel;
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem;

public class DematSearchButtonViewHolder extends DocumentHeaderViewHolder {

    public static final int layoutId = LayoutIds.dematSearchButton;

    public static DematSearchButtonViewHolder create(ViewGroup parent, DematAdapter.SearchListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        DematSearchButtonViewHolder viewHolder = new DematSearchButtonViewHolder(view, listener);
        // This call also installs the click handler for newSearchOnClick; without it, taps do
        // nothing.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @BindView(ResourceIds.dematSearchButton)
    public Button dematSearchButton;

    public final DematAdapter.SearchListener listener;

    public DematSearchButtonViewHolder(View itemView, DematAdapter.SearchListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(DematSearchListItem viewModel) {
        // Only the text changes per bind; the click handler is set once at binding time, so it
        // does not depend on the item.
        DematSearchButtonViewModel buttonViewModel = (DematSearchButtonViewModel) viewModel;
        dematSearchButton.setText(buttonViewModel.getButtonText());
    }

    @OnClick(ResourceIds.dematSearchButton)
    public void newSearchOnClick(){
        listener.onSearchClick();
    }
}
