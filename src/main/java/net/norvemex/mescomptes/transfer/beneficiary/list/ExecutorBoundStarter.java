/*
 * Wraps a BeneficiaryListLauncher so that start() only queues the delegate's start() on the
 * executor and returns at once. The module uses it around BeneficiaryListPresenterImpl.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListLauncher;

import java.util.concurrent.Executor;

public final class ExecutorBoundStarter implements BeneficiaryListLauncher {
    public final BeneficiaryListLauncher delegate;
    public final Executor executor;

    public ExecutorBoundStarter(Executor executor, BeneficiaryListLauncher delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void start() {
        // Each call queues another task, so calling start() twice starts the delegate twice.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.start();
            }
        });
    }
}
