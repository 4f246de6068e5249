package net.norvemex.mescomptes.contact.inbox;

import fr.lorveto.android.common.contact.inbox.InboxRepositoryModule;

/**
 * Inbox - Sent tab
 */
public class SentInboxFragment extends GenericInboxFragment {

    @Override
    public InboxRepositoryModule.MessageFolder getInboxType() {
        return InboxRepositoryModule.MessageFolder.SENT;
    }

    @Override
    public void onUserVisible() {
        // The page view is tracked on the first onUserVisible only. Every call reloads messages.
        if (!pageTracked) {
            trackScreen("Contact", "Contact/messagerie/messages envoyes", null, null);
            pageTracked = true;
        }
        loadMessages();
    }

    @Override
    public void onClosed() {
        // The presenter closes the tab when the folder holds no advisor message: the empty page.
        showEmpty();
    }
}
