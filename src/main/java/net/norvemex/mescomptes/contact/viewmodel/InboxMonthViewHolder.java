package net.norvemex.mescomptes.contact.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import fr.lorveto.android.common.contact.viewmodel.InboxMonthViewModel;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.inbox.InboxAdapter;

/**
 * Inbox section header showing a month name.
 */
public class InboxMonthViewHolder extends InboxAdapter.InboxItemViewHolder<InboxMonthViewModel> {

    @BindView(R.id.cellInboxMonthTextView) public TextView monthTextView;

    /**
     * Create a new instance of {@link InboxMonthViewHolder} and binds the view to it
     *
     * @param view The corresponding view
     * @return The newly created date view holder
     */
    public static InboxMonthViewHolder create(final View view) {
        InboxMonthViewHolder viewHolder = new InboxMonthViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public InboxMonthViewHolder(final View view) {
        super(view);
    }

    @Override
    public void bind(final InboxMonthViewModel model) {
        // Upper-cased with French rules rather than the device locale, so the header looks the
        // same on every device. getMonth() must not be null.
        monthTextView.setText(model.getMonth().toUpperCase(Locale.FRANCE));
    }
}
