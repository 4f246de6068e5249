package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementTaxationCompleteDisplayModel;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Forwards view calls on the given executor to the currently attached view, if any. */
public final class ExecutorDecorator implements MovementTaxationView, com.elnovex.executordecorator.ValueHolder<MovementTaxationView> {

    private final Executor executor;
    /**
     * Written by setValue and read inside posted tasks. It is not volatile or synchronized, so it is read
     * correctly only when setValue and the executor run on the same thread.
     */
    private MovementTaxationView delegate;

    public ExecutorDecorator(@NotNull Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns itself, so callers of getDecorated get the decorator and not the raw view.
     */
    @Override
    public MovementTaxationView getDecorated() {
        return this;
    }

    /**
     * Passing null detaches the view. Calls posted after that, or still pending, are dropped.
     */
    @Override
    public void setValue(@Nullable MovementTaxationView movementDetailView) {
        this.delegate = movementDetailView;
    }

    @Override
    public void showTaxationDetails(@NotNull final LifeInsuranceMovementTaxationCompleteDisplayModel taxationCompleteDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showTaxationDetails(taxationCompleteDisplayModel);
                }
            }
        });
    }

    @Override
    public void onError(@NotNull final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onError(errorDisplayModel);
                }
            }
        });
    }
}
