/*
 * Fills one attachment entry of a message detail screen with the attachment's name and weight.
 * Unlike the inbox holders, this object is not a list view holder; it only keeps references to two
 * TextViews.
 */
package net.norvemex.mescomptes.contact.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.contact.viewmodel.MessageDetailAttachmentViewModel;
import net.norvemex.mescomptes.R;

public class MessageDetailAttachmentViewBinder {

    @BindView(R.id.messageDetailAttachmentTitle) public TextView titleTextView;
    @BindView(R.id.messageDetailAttachmentWeight) public TextView weightTextView;

    /**
     * Create a new instance of {@link MessageDetailAttachmentViewBinder}
     *
     * @param view The corresponding view
     * @return The newly created {@link MessageDetailAttachmentViewBinder}
     */
    public static MessageDetailAttachmentViewBinder create(final View view) {
        // The object is created first and then filled by ButterKnife. bind must come after this
        // call, since both fields stay null until then.
        MessageDetailAttachmentViewBinder viewHolder = new MessageDetailAttachmentViewBinder();
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    /**
     * Writes the name and the weight text as the model supplies them, with no formatting here.
     */
    public void bind(final MessageDetailAttachmentViewModel model) {
        titleTextView.setText(model.getName());
        weightTextView.setText(model.getWeight());
    }

}
