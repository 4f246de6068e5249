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
    public void onVisible() {
        // The page view is tracked on the first onVisible only. Every call reloads messages.
        if (!pageTracked) {
            analytics.section("Contact").page("Contact/messagerie/messages envoyes").track();
            pageTracked = true;
        }
        loadMessages();
    }

}
