package net.norvemex.mescomptes.contact.inbox;

import android.os.Bundle;

import fr.lorveto.android.common.contact.inbox.InboxRepositoryModule;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.viewmodel.GreenInboxResultViewModel;

import org.jetbrains.annotations.Nullable;

/**
 * Inbox - Received tab
 */
public class ReceivedInboxFragment extends GenericInboxFragment {

    @Override
    public InboxRepositoryModule.MessageFolder getInboxType() {
        return InboxRepositoryModule.MessageFolder.RECEIVED;
    }

    @Override
    public void openBundle(@Nullable Bundle extras) {
        // Tracks the page view only on the first openBundle for this instance. Messages reload on
        // every call.
        if (!pageTracked) {
            trackScreen("Contact", "Contact/messagerie/messages recus", null, null);
            pageTracked = true;
        }
        loadMessages();
    }

    @Override
    public void showMessages(GreenInboxResultViewModel inbox) {
        super.showMessages(inbox);
        // Only the received tab reports the unread count, and only while attached to its parent.
        if (parentInbox != null) {
            parentInbox.showUnreadCount(inbox);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Asks for the password, with the inbox prompt, only while this tab is visible and a controller
        // exists; a verified password comes back through openBundle.
        if (isVisibleToUser && getVerifyPasswordController() != null) {
            getVerifyPasswordController().startVerification(null, R.string.verify_password_description_inbox);
        }
    }

    @Override
    public void onCancelled() {
        if (parentInbox != null) {
            parentInbox.notifyContainer();
        }
    }

    @Override
    public void onClosed() {
        // The presenter closes the tab when the folder holds no advisor message: the empty page.
        showEmpty();
    }
}
