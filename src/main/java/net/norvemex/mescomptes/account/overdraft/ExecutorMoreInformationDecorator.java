/*
 * Wraps a MoreInfoPresenter so load is queued on an Executor and the delegate's load runs there.
 * load returns once the task is queued, without waiting for the delegate or seeing its exceptions.
 */
package net.norvemex.mescomptes.account.overdraft;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenter;

public final class ExecutorMoreInformationDecorator implements MoreInfoPresenter{

    public final MoreInfoPresenter delegate;

    public final Executor executor;

    public ExecutorMoreInformationDecorator( Executor executor, MoreInfoPresenter delegate ){
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }
}
