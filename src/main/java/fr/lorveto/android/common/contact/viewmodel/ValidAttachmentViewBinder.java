/*
 * Fills one attachment row: bind attaches the views to a new binder, and showAttachment writes the
 * name and, once the attachment is no longer being added, its weight and a delete button that
 * reports to the current DeleteListener.
 */
package fr.lorveto.android.common.contact.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ResourceIds;

public class ValidAttachmentViewBinder {

    @BindView(ResourceIds.writeMessageAttachmentTitle)
    public TextView writeMessageAttachmentTitle;

    @BindView(ResourceIds.writeMessageAttachmentWeight)
    public TextView writeMessageAttachmentWeight;

    @BindView(ResourceIds.writeMessageAttachmentDeleteButton)
    public ImageView writeMessageAttachmentDeleteButton;

    public DeleteListener listener;

    public static ValidAttachmentViewBinder bind(final View view) {
        ValidAttachmentViewBinder binder = new ValidAttachmentViewBinder();
        // ButterKnife.bind fills the three @BindView fields from view, failing if any of their ids
        // is absent.
        ButterKnife.bind(binder, view);
        return binder;
    }

    public ValidAttachmentViewBinder showAttachment(final ValidAttachmentViewModel attachment) {
        writeMessageAttachmentTitle.setText(attachment.getName());
        if(attachment.isAddingInProgress()) {
            // INVISIBLE keeps the button's space in the layout, and the click listener is cleared
            // so a reused row cannot trigger a delete during the add; the weight text is left
            // untouched in this branch.
            writeMessageAttachmentDeleteButton.setVisibility(View.INVISIBLE);
            writeMessageAttachmentDeleteButton.setOnClickListener(null);
        } else {
            writeMessageAttachmentWeight.setText(attachment.getWeight());
            writeMessageAttachmentDeleteButton.setVisibility(View.VISIBLE);
            writeMessageAttachmentDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after showAttachment still
                    // receives the event, and a null listener makes the click do nothing.
                    if(ValidAttachmentViewBinder.this.listener != null) {
                        ValidAttachmentViewBinder.this.listener.onAttachmentDelete(attachment);
                    }
                }
            });
        }
        return this;
    }

    public void setListener(final DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onAttachmentDelete(final ValidAttachmentViewModel attachment);
    }

}
