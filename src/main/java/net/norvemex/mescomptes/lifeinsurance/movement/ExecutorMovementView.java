/*
 * Forwards the three view callbacks to a delegate view that can be swapped, and queues each one on
 * the given executor. setValue attaches or detaches the real view. getDecorated returns this
 * object, so callers keep talking to the forwarder rather than to the target.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;
import fr.lorveto.android.common.lifeinsurance.movement.MovementView;
import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutorMovementView
        implements MovementView, com.elnovex.executordecorator.ValueHolder<MovementView> {

    public final Executor executor;
    /**
     * Mutable and set through setValue(); null means nothing is attached.
     */
    public MovementView delegate;

    public ExecutorMovementView(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showMovements(final List<LifeInsuranceMovementDisplayModel> movements) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
               // The delegate is read when the task runs, not when it is queued, so a view
               // detached through setValue(null) in the meantime gets nothing and the call is
               // dropped.
               if (delegate != null) {
                   delegate.showMovements(movements);
               }
            }
        });
    }


    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
               if (delegate != null) {
                   delegate.showError(error);
               }
            }
        });
    }

    @Override
    public void showFailure(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
               if (delegate != null) {
                   delegate.showFailure(error);
               }
            }
        });
    }

    @Override
    public MovementView getDecorated() {
        // Returning the forwarder itself gives holders one stable reference while the delegate
        // underneath changes.
        return this;
    }

    @Override
    public void setValue(MovementView presenter) {
        delegate = presenter;
    }
}
