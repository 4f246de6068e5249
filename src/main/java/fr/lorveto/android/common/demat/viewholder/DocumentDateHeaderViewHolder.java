/*
 * Date header row in the document list. create inflates the row and binds its text field. bind
 * casts the DematListItem to DocumentDateHeaderViewModel and shows its date. Unlike the
 * search-list holders, it extends DocumentItemViewHolder and takes a DematListItem.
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
import fr.lorveto.android.common.demat.viewmodel.DematListItem;
import fr.lorveto.android.common.demat.viewmodel.DocumentDateHeaderViewModel;

public class DocumentDateHeaderViewHolder extends DocumentItemViewHolder {

    public static final int layoutId = LayoutIds.documentDateHeader;

    public static DocumentDateHeaderViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        DocumentDateHeaderViewHolder viewHolder = new DocumentDateHeaderViewHolder(view);
        // Skipping this leaves dateTextView null, and bind fails.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @BindView(ResourceIds.documentDateText)
    public TextView dateTextView;

    public DocumentDateHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(DematListItem item) {
        // Binding any other item type to this holder throws ClassCastException.
        DocumentDateHeaderViewModel headerViewModel =
            (DocumentDateHeaderViewModel) item;

        dateTextView.setText(headerViewModel.getDate());
    }
}
