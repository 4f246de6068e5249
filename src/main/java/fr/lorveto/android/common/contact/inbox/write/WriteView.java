/*
 * Display operations of the write-message screen; ExecutorWriteView implements them and posts each
 * call to its executor.
 */
package fr.lorveto.android.common.contact.inbox.write;

import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel;
import fr.lorveto.android.common.contact.viewmodel.WriteMessageConfigViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

public interface WriteView {

    void showSubject(final String senderName);

    void showLoading();

    void showError(final ErrorDisplayModel error);

    void showItems(final List<ValidAttachmentViewModel> items);

    void showWarning(final ErrorDisplayModel error);

    void showSummary(WriteMessageConfigViewModel entry);

    void hideLoading();

    /**
     * Close is one more posted call on the decorator, with no special ordering.
     */
    void close();
}
