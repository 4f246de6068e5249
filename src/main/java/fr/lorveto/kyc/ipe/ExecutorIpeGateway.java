package fr.lorveto.kyc.ipe;

import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;
import fr.lorveto.kyc.ipe.interactor.GlobalSolicitationDisplayModel;
import java.util.concurrent.Executor;

/**
 * Navigator that queues every call on the executor and forwards it to a view attached later
 * through setValue.
 */
public final class ExecutorIpeGateway implements CoercionScreenNavigator, com.elnovex.executordecorator.ValueHolder<CoercionScreenNavigator> {
    public final Executor executor;

    /**
     * Not final: set through setValue and read on the executor thread. Calls run while it is null are
     * dropped.
     */
    public CoercionScreenNavigator delegate;

    public ExecutorIpeGateway(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dismissScreen() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the task runs, not when it is queued, so a view
                // attached or detached meanwhile decides the outcome.
                if (delegate != null) {
                    delegate.dismissScreen();
                }
            }
        });
    }

    @Override
    public void navigate(final GlobalSolicitationDisplayModel model) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.navigate(model);
                }
            }
        });
    }

    @Override
    public CoercionScreenNavigator getDecorated() {
        // Returns itself, so callers get the queuing wrapper.
        return this;
    }

    @Override
    public void setValue(CoercionScreenNavigator coercionScreenNavigator) {
        // Passing null detaches the view; later queued calls then do nothing.
        delegate = coercionScreenNavigator;
    }
}
