/*
 * Shows one message row of the inbox list. create builds the holder and fills its view fields
 * through ButterKnife. bind then copies an InboxMessageViewModel into those views: author and
 * title are bold while the user has not read the message, and a tap on the row goes to the
 * listener. setListener must be called before a row is tapped, because the click handlers read the
 * listener field only at click time.
 */
package net.norvemex.mescomptes.contact.viewmodel;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.contact.viewmodel.InboxMessageViewModel;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.inbox.InboxAdapter;

public class InboxMessageViewHolder extends InboxAdapter.InboxItemViewHolder<InboxMessageViewModel> {

    @BindView(R.id.messageAuthorTextView) public TextView messageAuthorTextView;
    @BindView(R.id.messageTitleTextView) public TextView messageTitleTextView;
    @BindView(R.id.messageDateTextView) public TextView messageDateTextView;
    @BindView(R.id.attachmentImageView) public View attachmentImageView;
    @BindView(R.id.messageReadByAdvisorTextView) public TextView messageReadByAdvisorTextView;

    /**
     * Base typeface of the author view, captured once so that later styles are applied to it and
     * not to an already styled typeface.
     */
    public Typeface typeface;
    public InboxAdapter.InboxItemListener listener;

    /**
     * Create a new {@link InboxMessageViewHolder}
     *
     * @param view The view
     * @return The holder
     */
    public static InboxMessageViewHolder create(final View view) {
        InboxMessageViewHolder holder = new InboxMessageViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    public InboxMessageViewHolder(final View view) {
        super(view);
    }

    /**
     * Bind a {@link InboxMessageViewModel} to the view
     *
     * @param viewModel The view model
     */
    @Override
    public void bind(final InboxMessageViewModel viewModel) {

        // Keep the base typeface so the style can be switched between normal and bold
        if (typeface == null) {
            // Captured on the first bind only. A recycled row that was drawn bold can still go
            // back to normal, because each bind restyles this original typeface.
            typeface = messageAuthorTextView.getTypeface();
        }

        // Example: an unread message gives BOLD to both author and title. When the same holder is
        // rebound to a read message, both get NORMAL.
        int typefaceStyle = viewModel.isReadByMe() ? Typeface.NORMAL : Typeface.BOLD;
        bindText(messageAuthorTextView, viewModel.getAuthor(), typefaceStyle);
        bindText(messageTitleTextView, viewModel.getTitle(), typefaceStyle);
        messageDateTextView.setText(viewModel.getDate());
        // The date view carries one accessibility string built from the read status, the readable
        // date and the attachment text, so a screen reader announces all three together.
        messageDateTextView.setContentDescription(itemView.getResources()
                .getString(R.string.accessibility_contact_date_and_read_status, viewModel.getReadableIsReadByMe(), viewModel.getReadableDate(), viewModel.getAccessibilityAttachment()));
        attachmentImageView.setVisibility(viewModel.getHasAttachment() ? View.VISIBLE : View.GONE);

        // The label is visible only while the advisor has not read the message.
        messageReadByAdvisorTextView.setVisibility(viewModel.isReadByAdvisor() ? View.GONE : View.VISIBLE);

        // Messages whose isFromAccount is true send a tap to onItemDelete, and all others send it
        // to onItemOpen; both pass the message id. Each bind installs a new click listener, so a
        // recycled row never keeps the previous message's action.
        if (viewModel.isFromAccount()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemDelete(viewModel.getId());
                }
            });
        } else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemOpen(viewModel.getId());
                }
            });
        }
    }

    public final void bindText(TextView textView, String text, int typefaceStyle) {
        textView.setTypeface(typeface, typefaceStyle);
        textView.setText(text);
    }

    public void setListener(InboxAdapter.InboxItemListener listener) {
        this.listener = listener;
    }

}
