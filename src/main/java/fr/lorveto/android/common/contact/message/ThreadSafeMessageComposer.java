package fr.lorveto.android.common.contact.message;

import java.util.concurrent.Executor;

/**
 * Implementation of the {@link MessageComposer} interface that forwards every call through an executor.
 */
public final class ThreadSafeMessageComposer implements MessageComposer {

    /**
     * The executor on which to execute methods.
     */
    public final Executor executor;

    /**
     * The delegate.
     */
    public final MessageComposer delegate;

    /**
     * Constructor.
     * @param executor the executor
     * @param decoratedMessageComposer the decorated message composer
     */
    public ThreadSafeMessageComposer(final Executor executor, final MessageComposer decoratedMessageComposer) {
        super();
        this.executor = executor;
        this.delegate = decoratedMessageComposer;
    }

    @Override
    public void setSubject(final String subject) {
        // Arguments are captured as final values, so later changes by the caller do not affect the
        // queued call.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ThreadSafeMessageComposer.this.delegate.setSubject(subject);
            }
        });
    }

    @Override
    public void send() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ThreadSafeMessageComposer.this.delegate.send();
            }
        });
    }

    @Override
    public void saveDraft(final String recipientName, final String messageContent, final String subject) {
        // Call order is preserved only if the executor runs tasks in submission order.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ThreadSafeMessageComposer.this.delegate.saveDraft(recipientName, messageContent, subject);
            }
        });
    }

}
