/*
 * Posts every MessageView call onto an executor and forwards it to a delegate view that can be set
 * or replaced at any time through setValue. The same object serves as the ValueHolder:
 * getDecorated returns the wrapper itself, so code holding the MessageView only talks to the
 * forwarding layer. Calls made while no delegate is set are still queued, but they are dropped
 * when they run.
 */
package fr.lorveto.android.common.contact.message;

import fr.lorveto.android.common.contact.viewmodel.MessageDetailViewModel;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Implementation of the {@link MessageView} interface that forwards every call through an executor.
 */
public final class ThreadSafeMessageView implements MessageView, com.elnovex.executordecorator.ValueHolder<MessageView> {

    /**
     * The executor through which to perform synchronization.
     */
    public final Executor executor;

    /**
     * The decorated view.
     */
    public MessageView delegate;

    /**
     * Constructor.
     * @param executor the executor
     */
    public ThreadSafeMessageView(final Executor executor) {
        super();
        // No delegate is set here, so until setValue is called every posted call finds null and
        // does nothing.
        this.executor = executor;
    }

    @Override
    public void showMessage(final MessageDetailViewModel viewModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the task runs, not when showMessage is called, so a
                // view attached or cleared between the two decides whether the call lands.
                if (ThreadSafeMessageView.this.delegate != null) {
                    ThreadSafeMessageView.this.delegate.showMessage(viewModel);
                }
            }
        });
    }

    @Override
    public void showLoadError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ThreadSafeMessageView.this.delegate != null) {
                    ThreadSafeMessageView.this.delegate.showLoadError(error);
                }
            }
        });
    }

    @Override
    public void showDeleteError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ThreadSafeMessageView.this.delegate != null) {
                    ThreadSafeMessageView.this.delegate.showDeleteError(error);
                }
            }
        });
    }

    @Override
    public MessageView getDecorated() {
        // Returning this, not delegate, is what lets MessageModule hand out the wrapper as the
        // MessageView before any real view exists.
        return this;
    }

    @Override
    public void setValue(final MessageView decoratedView) {
        // Passing null detaches the view; tasks already queued then skip their call.
        this.delegate = decoratedView;
    }

    @Override
    public void onMessageDeleted() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ThreadSafeMessageView.this.delegate != null) {
                    ThreadSafeMessageView.this.delegate.onMessageDeleted();
                }
            }
        });
    }

    @Override
    public void showAttachment(final FileReference attachment) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ThreadSafeMessageView.this.delegate != null) {
                    ThreadSafeMessageView.this.delegate.showAttachment(attachment);
                }
            }
        });
    }

}
