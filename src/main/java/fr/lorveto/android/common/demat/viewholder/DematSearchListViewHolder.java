/*
 * A plain holder, not a RecyclerView one, for a checkable search-list entry. create inflates the
 * row and binds the label, sub-label and checkbox. bind fills them from a DematSearchListViewModel
 * and returns the row view for the caller to place. A tap flips the checkbox, records the item's
 * id and reports it to the OnItemSelectedListener.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.demat.viewmodel.DematSearchListViewModel;

public class DematSearchListViewHolder {

    public static DematSearchListViewHolder create(ViewGroup parent, OnItemSelectedListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.dematSearchList, parent, false);
        DematSearchListViewHolder viewHolder = new DematSearchListViewHolder(view, listener);
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @BindView(ResourceIds.dematSearchListLabel)
    public TextView labeltextView;

    @BindView(ResourceIds.dematSearchListSubLabel)
    public TextView subLabeltextView;

    @BindView(ResourceIds.dematSearchListCheckBox)
    public CheckBox dematCheckBox;

    public final View itemView;

    public String selectedId;

    public OnItemSelectedListener listener;

    public DematSearchListViewHolder(View itemView, OnItemSelectedListener listener) {
        this.itemView = itemView;
        this.listener = listener;
    }

    public View bind(final DematSearchListViewModel viewModel){
        labeltextView.setText(viewModel.getLabel());
        // Visibility follows the hasSubLabel flag, but the text is set either way, so a hidden
        // sub-label still holds the model's value.
        subLabeltextView.setVisibility(viewModel.getHasSubLabel() ? View.VISIBLE : View.GONE);
        subLabeltextView.setText(viewModel.getSubLabel());
        dematCheckBox.setChecked(viewModel.isChecked());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the current on-screen state, not from viewModel.isChecked(), so
                // repeated taps alternate.
                dematCheckBox.setChecked(!dematCheckBox.isChecked());
                // selectedId holds the last tapped id, whether that tap checked or unchecked the
                // box.
                selectedId = viewModel.getId();
                listener.onItemSelected(selectedId);
            }
        });

        return itemView;
    }

    public void setChecked(boolean checked) {
        dematCheckBox.setChecked(checked);
    }

    public String getSelectedId() {
        return selectedId;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String selectedId);
    }
}
