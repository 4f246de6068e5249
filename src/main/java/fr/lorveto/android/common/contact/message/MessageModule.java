/*
 * Builds the message-screen objects: an interactor from three repositories, a composer that puts a
 * MessagePresenter behind an executor, and a view decorator whose getDecorated result is handed
 * out as the MessageView. The presenter therefore talks to the ThreadSafeMessageView wrapper
 * rather than to a real screen, and the real view must be attached later through the decorator's
 * setValue before any output shows.
 */
package fr.lorveto.android.common.contact.message;

import android.content.res.Resources;

import fr.lorveto.android.common.helpers.FileSizeFormatter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.core.repository.contact.ContactAttachmentRepository;
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository;
import fr.lorveto.core.repository.contact.MessageRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public class MessageModule {

    public MessageDetailInteractor provideInteractor(final MessageRepository repository,
                                                     final ContactAttachmentRepository attachmentRepository,
                                                     final ContactItemRemovalRepository removalRepository) {
        return new MessageDetailInteractor(repository, attachmentRepository, removalRepository);
    }

    public MessageComposer provideMessageComposer(final Executor executor, final MessageView view,
                                                  final MessageDetailInteractor interactor,
                                                  final ErrorProvider errorProvider, final DateFormatter dateFormatter,
                                                  final Resources resources, final org.threeten.bp.Clock clock) {
        // A fresh FileSizeFormatter is created for every presenter instead of being taken from
        // injection.
        final MessagePresenter messagePresenter = new MessagePresenter(view, interactor, errorProvider, dateFormatter,
                resources, clock, new FileSizeFormatter());
        // Wrapping the presenter means setSubject, send and saveDraft each run on the given
        // executor, not on the caller's thread.
        return new ThreadSafeMessageComposer(executor, messagePresenter);
    }

    public MessageView provideMessageView(final com.elnovex.executordecorator.ValueHolder<MessageView> viewDecorator) {
        // When the holder is the ThreadSafeMessageView built by provideViewDecorator, this returns
        // that same wrapper object.
        return viewDecorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<MessageView> provideViewDecorator(final MainThreadExecutor executor) {
        return new ThreadSafeMessageView(executor);
    }
}
