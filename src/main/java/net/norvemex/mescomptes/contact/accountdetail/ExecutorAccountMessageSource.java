package net.norvemex.mescomptes.contact.accountdetail;

import fr.lorveto.account.message.infrastructure.MessageView;

import java.util.concurrent.Executor;

/**
 * Posts refresh calls to the executor and forwards them to a delegate that is attached later
 * through setValue.
 */
public final class ExecutorAccountMessageSource implements MessageView, com.elnovex.executordecorator.ValueHolder<MessageView> {
    public final Executor executor;
    public MessageView delegate;

    public ExecutorAccountMessageSource(final Executor executor) {
        super();
        this.executor = executor;
    }


    @Override
    public void refreshContent() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Read on the executor thread, so a delegate cleared through setValue before the task
                // runs makes the call a no-op instead of a NullPointerException.
                if (delegate != null) {
                    delegate.refreshContent();
                }
            }
        });
    }

    @Override
    public MessageView getDecorated() {
        return this;
    }

    @Override
    public void setValue(final MessageView objectToSet) {
        this.delegate = objectToSet;
    }
}
