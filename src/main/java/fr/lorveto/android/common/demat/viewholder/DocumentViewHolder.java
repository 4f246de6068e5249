/*
 * Row holder for one document. create inflates the row and binds the icon, name, owner line and
 * divider, and bind fills them from a DocumentViewModel. The owner line is built from optional
 * owner and number parts plus the day and month. The icon is tinted with a colour resource, and a
 * tap on the row reports the document's id and date to the click listener.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.demat.DematAdapter;
import fr.lorveto.android.common.demat.viewmodel.DematListItem;
import fr.lorveto.android.common.demat.viewmodel.DocumentViewModel;
import fr.lorveto.android.common.StringResources;

public class DocumentViewHolder extends DocumentItemViewHolder {

    public static final int layoutId = LayoutIds.document;

    public static DocumentViewHolder create(ViewGroup parent, DematAdapter.DocumentClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        DocumentViewHolder viewHolder = new DocumentViewHolder(view, listener);
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @BindView(ResourceIds.documentIcon)
    public ImageView documentIconImageView;

    @BindView(ResourceIds.documentAccountName)
    public TextView documentAccountNameTextView;

    @BindView(ResourceIds.documentAccountOwner)
    public TextView documentAccountOwnerTextView;

    @BindView(ResourceIds.documentDivider)
    public View dematDocumentDivider;

    /**
     * Separator and bullet used to build the owner line in bind.
     */
    public final String space = " ";
    public final String bullet = "\u2022";
    public final DematAdapter.DocumentClickListener listener;

    public DocumentViewHolder(View itemView, DematAdapter.DocumentClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final DematListItem item) {

        final DocumentViewModel viewModel = (DocumentViewModel) item;
        StringBuilder sb = new StringBuilder();
        // Each optional part carries a trailing space. With the owner shown and the number hidden,
        // the line is owner, space, bullet, space, then day and month. With both hidden, only the
        // day and month remain.
        if(viewModel.getShouldDisplayOwner()) sb.append(viewModel.getOwner()+ space);
        if(viewModel.getShouldDisplayNumber()) sb.append(viewModel.getNumber()+ space);
        // The bullet is added only if at least one of the two parts was added, so it always sits
        // between that text and the date.
        if(viewModel.getShouldDisplayNumber() || viewModel.getShouldDisplayOwner()) sb.append(bullet + space);
        sb.append(viewModel.getDayAndMonth());

            documentAccountNameTextView.setText(viewModel.getName());
            documentAccountNameTextView.setContentDescription(itemView.getResources().getString(StringResources.accountNameContentDescription, viewModel.getName()));

        documentAccountOwnerTextView.setText(sb.toString());

        documentIconImageView.setImageResource(viewModel.getIconRes());
        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the resolved
        // colour, so getIconRes supplies the shape and getIconColorRes the colour.
        documentIconImageView.setColorFilter(ContextCompat.getColor(documentIconImageView.getContext(), viewModel.getIconColorRes()), PorterDuff.Mode.SRC_IN);

            dematDocumentDivider.setVisibility(viewModel.getHasDivider() ? View.VISIBLE : View.GONE);

        // Replaced on every bind; the id and date are read from the captured view model when the
        // row is tapped.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDocumentClick(viewModel.getId(), viewModel.getDate());
            }
        });
    }
}
