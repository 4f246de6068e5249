/*
 * Forwards every BeneficiaryDetailPresenter call to a delegate without blocking the caller. Each
 * method wraps the matching delegate call in a Runnable, hands it to the executor and returns at
 * once. The caller gets no result back, and any exception the delegate throws happens inside the
 * executor's task rather than in the caller. The order in which calls reach the delegate depends
 * on the executor. Both fields are set only in the constructor.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail;

import java.util.concurrent.Executor;

import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailPresenter;

/**
 * Async facade.
 */
public final class AsyncDetailFacade implements BeneficiaryDetailPresenter {
    /**
     * Runs every forwarded call; with an executor that runs tasks on the calling thread, this
     * facade becomes synchronous.
     */
    public final Executor executor;
    public final BeneficiaryDetailPresenter delegate;

    /**
     * Ctor.
     * @param executor executor
     * @param delegate delegate
     */
    public AsyncDetailFacade(Executor executor, BeneficiaryDetailPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadDetail(final String beneficiaryId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The id is captured when the call is made, but the delegate only sees it when the
                // executor runs the task.
                delegate.loadDetail(beneficiaryId);
            }
        });
    }

    @Override
    public void deleteBeneficiary(final String beneficiaryId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.deleteBeneficiary(beneficiaryId);
            }
        });
    }

    @Override
    public void checkDeletable(final String beneficiaryId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.checkDeletable(beneficiaryId);
            }
        });
    }

    @Override
    public void checkActivation(final String beneficiaryId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.checkActivation(beneficiaryId);
            }
        });
    }

    @Override
    public void activate(final BeneficiaryActivation beneficiaryActivation) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.activate(beneficiaryActivation);
            }
        });
    }

}
