/*
 * Shows a contact list in which at most one contact is expanded at a time, with that contact's
 * phone numbers inserted as extra rows right after it. Two fields, expandedPosition and
 * expandedCount, map adapter rows onto indices in contacts. Rows up to the expanded contact map
 * directly, the next expandedCount rows are its phones, and later rows shift back by
 * expandedCount. Contact rows (type 1) use PaylibContactView and either toggle expansion or select
 * a phone, while phone rows (type 2) report the tapped number. Both kinds of selection reach the
 * same OnPhoneSelectedListener.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means no contact is expanded; otherwise it holds the row of the expanded contact.
     */
    public int expandedPosition = -1;
    /**
     * Number of phone rows currently inserted after the expanded contact, or 0 when nothing is
     * expanded.
     */
    public int expandedCount = 0;
    /**
     * Null until setContacts supplies a list, and while null the adapter reports no rows.
     */
    public List<PaylibContact> contacts;
    public final OnPhoneSelectedListener listener;
    public final LayoutInflater inflater;

    public ContactListAdapter(Context context, OnPhoneSelectedListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override public int getItemCount() {
        // Example: 5 contacts with the contact on row 2 expanded to 3 phones gives 8 rows.
        return contacts != null ? contacts.size() + expandedCount : 0;
    }

    @Override public int getItemViewType(int position) {
        if (expandedPosition < 0) return 1;
        // Phone rows are the rows after expandedPosition up to and including expandedPosition +
        // expandedCount. With expandedPosition 2 and expandedCount 3, rows 3, 4 and 5 are type 2
        // and every other row is type 1.
        return position > expandedPosition && expandedPosition + expandedCount >= position ? 2 : 1;
    }

    /**
     * Called from a contact row with the contact's index in contacts. When nothing is expanded,
     * that index is also its row, and the contact's phone count sets how many rows are inserted
     * below it.
     */
    public final void toggleExpand(int position) {
        if (expandedPosition < 0) {
            expandedPosition = position;
            expandedCount = getExpandedContact().getPhones().size();
            notifyItemChanged(expandedPosition);
            notifyItemRangeInserted(expandedPosition + 1, expandedCount);
            return;
        }
        // Tapping the expanded contact again collapses it; the count is saved before the reset so
        // the removed range is reported correctly.
        if (position == expandedPosition) {
            final int countRemoved = expandedCount;
            expandedPosition = -1;
            expandedCount = 0;
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, countRemoved);
        } else {
            final int countRemoved = expandedCount;
            final int newSize = contacts.get(position).getPhones().size();
            final int oldValue = expandedPosition;
            expandedPosition = position;
            expandedCount = newSize;
            notifyItemChanged(oldValue);
            notifyItemRangeRemoved(oldValue + 1, countRemoved);
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, newSize);
        }
    }

    /**
     * Valid only while a contact is expanded; with expandedPosition at -1 the list lookup fails.
     */
    public final PaylibContact getExpandedContact() {
        return contacts.get(expandedPosition);
    }

    public final PaylibContact getItemContact(int position) {
        // Meant for contact rows. Example: with expandedPosition 2 and expandedCount 3, row 6
        // gives contacts.get(3); with nothing expanded, every row maps to itself.
        return position <= expandedPosition ? contacts.get(position) : contacts.get(position - expandedCount);
    }

    public final PaylibContact getContactForPosition(int position) {
        // Returns the contact listed just before the one on this row, for the alphabet header.
        // With expandedPosition 2 and expandedCount 3, row 6 gives contacts.get(2) and row 2 gives
        // contacts.get(1); bindContact never passes row 0.
        return position <= expandedPosition ? contacts.get(position - 1) : contacts.get(position - expandedCount - 1);
    }

    /**
     * Drops the expansion without per-row notifications and rebinds the whole list.
     */
    public void collapse() {
        expandedPosition = -1;
        expandedCount = 0;
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                ((ContactViewHolder) holder).bindContact(getItemContact(position), position);
                break;
            // The phone index is the row's offset past the expanded contact, so row 4 with
            // expandedPosition 2 shows phone 1.
            case 2:
                ((InfoViewHolder) holder).bindPhone(getExpandedContact(), position - expandedPosition - 1);
                break;
            default:
                throw new IllegalArgumentException("There is no other handled types!");
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Contact rows are built in code rather than inflated.
                return new ContactViewHolder(new PaylibContactView(parent.getContext()));
            case 2:
                View view = inflater.inflate(R.layout.paylib__item_paylibcontactinfo, parent, false);
                return new InfoViewHolder(view);
            default:
                throw new IllegalArgumentException("There is no other handled types!");
        }
    }

    public void setContacts(List<PaylibContact> contacts) {
        // The adapter keeps an unmodifiable view of the caller's list, and expandedPosition and
        // expandedCount are left unchanged.
        this.contacts = contacts == null ? null : Collections.unmodifiableList(contacts);
        notifyDataSetChanged();
    }

    public List<PaylibContact> getContacts() {
        return contacts;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list falls back to the full bind. A payload updates only the status on
        // contact rows, and phone rows given a payload stay unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (getItemViewType(position) == 1) {
            PaylibContact contact = getItemContact(position);
            ((ContactViewHolder) holder).applyStatusPayload(contact, payloads);
        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public PaylibContactView contactView;

        public ContactViewHolder(PaylibContactView itemView) {
            super(itemView);
            this.contactView = itemView;
        }

        public void bindContact(final PaylibContact contact, int position) {
            // The alphabet header shows on the first row, or when the last name's initial differs
            // from the previous contact's.
            boolean isExpanded = position == expandedPosition;
            // The header check compares only the first characters. A previous last name starting
            // with B and a current one starting with C shows a header, while two starting with B
            // do not. A null current last name never shows one after the first row.
            boolean isFirst = position == 0;
            boolean showAlpha = isFirst;
            if (!showAlpha) {
                PaylibContact previous = getContactForPosition(position);
                String lastName = previous.getLastName();
                String firstLetter = contact.getLastName();
                if (firstLetter != null && !firstLetter.isEmpty()) firstLetter = firstLetter.substring(0, 1);
                if (lastName != null && !lastName.isEmpty()) lastName = lastName.substring(0, 1);
                if (firstLetter != null && !firstLetter.equals(lastName)) {
                    showAlpha = true;
                }
            }
            contactView.bind(contact, isExpanded, isFirst, showAlpha, new PaylibContactView.ContactClickListener() {
                @Override public void onToggle() {
                    // indexOf gives the contact's index in contacts, not its row, which is what
                    // toggleExpand expects; with equal duplicate entries, the first match is used.
                    final int indexOf = contacts.indexOf(contact);
                    toggleExpand(indexOf);
                }

                @Override public void onSelect() {
                    // Always takes the contact's first phone.
                    final PaylibPhone phone = (PaylibPhone) contact.getPhones().get(0);
                    Timber.d("Contact with one phone clicked: %s - %s", contact.getFirstName(), phone.getE164Number());
                    listener.onPhoneSelected(contact, phone);
                }
            });
        }

        public final void applyStatusPayload(PaylibContact contact, List<Object> payloads) {
            if (payloads.contains("updateStatus")) {
                // The status view is refreshed with the contact's phone type and with whether the
                // contact has an id.
                contactView.updateStatus(contact.getPhoneType(), contact.getId() != null);
            }
        }

    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_contact_info) public TextView info;
        @BindView(R.id.item_contact_paylib_status) public ImageView status;

        public InfoViewHolder(View itemView) {
            super(itemView);
            // Fills info and status from the row layout.
            ButterKnife.bind(this, itemView);
        }

        public void bindPhone(final PaylibContact contact, int position) {
            // position here is an index into the contact's phone list, not an adapter row.
            final PaylibPhone phone = (PaylibPhone) contact.getPhones().get(position);
            info.setText(phone.getFormattedNumber());
            // The status icon shows only for phones of type 1.
            status.setVisibility(phone.getType() == 1 ? View.VISIBLE : View.GONE);
            // A new listener is set on every bind so that a recycled row reports the phone it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Timber.d("Phone number clicked: %s - %s", contact.getFirstName(), phone.getE164Number());
                    listener.onPhoneSelected(contact, phone);
                }
            });
        }
    }

    /**
     * Receives the chosen contact and phone from a contact row's select action and from phone
     * rows.
     */
    public interface OnPhoneSelectedListener {
        public void onPhoneSelected(PaylibContact contact, PaylibPhone phone);
    }
}
