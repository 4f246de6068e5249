/*
 * Moves each loadTaxationDetail request onto an Executor before forwarding it unchanged to the
 * wrapped TaxationDetailView. TaxationModule uses it to wrap the TaxationDetailPresenter, so the
 * fragment's call returns at once and the load runs wherever the executor schedules it.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.TaxationDetailView;

import org.jetbrains.annotations.NotNull;

/**
 * An {@link Executor} decorated {@link TaxationDetailView} for the detail taxation screen.
 */
public final class ExecutorTaxationPresenter implements TaxationDetailView {

    private final Executor executor;

    private final TaxationDetailView delegate;

    public ExecutorTaxationPresenter(@NotNull Executor executor, @NotNull TaxationDetailView delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadTaxationDetail(@NotNull final String movementIban, @NotNull final String movementId) {
        // The arguments are final so that the anonymous Runnable can capture them.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadTaxationDetail(movementIban, movementId);
            }
        });
    }
}
