/*
 * User actions on the write-message screen; ExecutorWritePresenter implements it and forwards each
 * call to another WritePresenter on an executor.
 */
package fr.lorveto.android.common.contact.inbox.write;

import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel;
import fr.lorveto.core.entity.contact.NewMessage;

public interface WritePresenter {

    void onSubjectChanged(final String subject);

    void onRecipientAdded(final NewMessage newMessage);

    void onRecipientRemoved(final NewMessage newMessage);

    void onSendClicked();

    void onItemRemoved(final ValidAttachmentViewModel item);

    void onAttachClicked();

    /**
     * Attachment metadata arrives as four separate values, with the weight as a long.
     */
    void onAttachmentAdded(String id, String name, long weight, String format);

}
