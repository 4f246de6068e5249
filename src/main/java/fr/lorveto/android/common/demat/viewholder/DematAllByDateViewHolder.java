/*
 * Row holder for a list item that itself contains a nested vertical list of documents. create
 * inflates the row without attaching it, builds the holder with the click listener and binds the
 * RecyclerView field. bind casts the item and fills a fresh DocumentAdapter with its view models.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.demat.DematAdapter;
import fr.lorveto.android.common.demat.DocumentAdapter;
import fr.lorveto.android.common.demat.viewmodel.DematAllByDateViewModel;
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem;

public class DematAllByDateViewHolder extends DocumentHeaderViewHolder {

    public static final int layoutId = LayoutIds.dematAllByDate;

    public static DematAllByDateViewHolder create(ViewGroup parent, DematAdapter.DocumentClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        DematAllByDateViewHolder viewHolder = new DematAllByDateViewHolder(view, listener);
        // Must run after construction; until it does, recyclerView is null and bind would throw.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @BindView(ResourceIds.dematAllByDateRecyclerView)
    public RecyclerView recyclerView;

    public final DematAdapter.DocumentClickListener listener;

    public DematAllByDateViewHolder(View itemView, DematAdapter.DocumentClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(DematSearchListItem viewModel) {
        DematAllByDateViewModel allByDateViewModel = (DematAllByDateViewModel) viewModel;

        // A new adapter and layout manager are created on every bind, so a recycled row shows only
        // the latest item's documents. Clicks in the nested list go to the listener this holder
        // was created with.
        DocumentAdapter adapter = new DocumentAdapter(listener);
        adapter.updateViewModels(allByDateViewModel.getViewModels());
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
