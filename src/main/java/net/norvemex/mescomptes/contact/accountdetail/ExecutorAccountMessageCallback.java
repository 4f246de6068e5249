/*
 * Adapts a MessageNavigationView so that every call is posted to the executor given at
 * construction and then forwarded, on the executor's thread, to whatever delegate setValue last
 * stored. getDecorated returns this object, so callers keep the decorator itself rather than the
 * delegate. A call made before any delegate is set, or after it is replaced with null, is dropped
 * when its task runs.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import fr.lorveto.account.message.infrastructure.MessageNavigationView;

import java.util.concurrent.Executor;

/**
 * Executor decorator for {@link MessageNavigationView}.
 */
public final class ExecutorAccountMessageCallback implements MessageNavigationView, com.elnovex.executordecorator.ValueHolder<MessageNavigationView> {
    /**
     * Set through setValue and possibly null; each posted task checks it when it runs.
     */
    public final Executor executor;
    /**
     * Read by each queued task when it runs, not when the call is posted, so the delegate present
     * at run time receives the call.
     */
    public MessageNavigationView delegate;

    public ExecutorAccountMessageCallback(final Executor executor) {
        super();
        this.executor = executor;
    }

    @Override
    public MessageNavigationView getDecorated() {
        return this;
    }

    @Override
    public void setValue(final MessageNavigationView objectToSet) {
        this.delegate = objectToSet;
    }



    @Override
    public void openWebPage(final String url) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openWebPage(url);
                }
            }
        });

    }

    @Override
    public void openExternalBrowser(final String url) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openExternalBrowser(url);
                }
            }
        });
    }

    @Override
    public void openPdf(final String url) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openPdf(url);
                }
            }
        });
    }


}
