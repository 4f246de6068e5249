package fr.lorveto.android.common.contact.message;

/**
 * Interface used to compose a message.
 */
public interface MessageComposer {

    void setSubject(final String subject);

    void send();

    void saveDraft(final String recipientName, final String messageContent, final String subject);

}
