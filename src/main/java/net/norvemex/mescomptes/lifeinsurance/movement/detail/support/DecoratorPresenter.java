package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportCompleteDisplayModel;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

/**
 * Passes view callbacks onto the executor; calls made before a view is set with setValue are dropped, not
 * queued.
 */
public final class DecoratorPresenter implements MovementDetailSupportView,
        com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView> {
    public final Executor executor;
    /**
     * Not final and unsynchronised: set by setValue, and read on the executor thread when each posted
     * task runs.
     */
    public MovementDetailSupportView presenter;

    public DecoratorPresenter(Executor executor) {
        this.executor = executor;
    }

    @Override
    public MovementDetailSupportView getDecorated() {
        return this;
    }

    @Override
    public void setValue(MovementDetailSupportView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSupportDetails(final LifeInsuranceMovementSupportCompleteDisplayModel displayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, not when it is posted, so a view cleared in between
                // gets nothing.
                if (presenter != null) {
                    presenter.showSupportDetails(displayModel);
                }
            }
        });
    }

    @Override
    public void onError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // If no view is attached, the error is dropped silently.
                if (presenter != null) {
                    presenter.onError(errorDisplayModel);
                }
            }
        });
    }
}
