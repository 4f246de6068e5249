/*
 * Applies the same deferred-view pattern to EnrolledView. Each call is queued on the executor and
 * forwarded only if a view is attached through setValue() when the task runs. EnrolledModule
 * creates it with the MainThreadExecutor and hands this one object out both as the ValueHolder and
 * as the injected view.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeUserDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Calls from one thread keep their order only if the executor runs tasks in the order they were
 * submitted.
 */
public final class DeferredEnrolledView implements EnrolledView, ValueHolder<EnrolledView> {
    public final Executor executor;
    /**
     * Not final: attached and detached through setValue(); not volatile, so cross-thread visibility
     * relies on the executor's hand-off.
     */
    public EnrolledView delegate;

    public DeferredEnrolledView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showDisplayModel(final PreHomeUserDisplayModel enrolled) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The field is read when the task runs; if no view is attached, the call is lost
                // and is not replayed when a view is attached later.
                if (DeferredEnrolledView.this.delegate != null) {
                    DeferredEnrolledView.this.delegate.showDisplayModel(enrolled);
                }
            }
        });
    }

    @Override
    public void showProfileNotificationSuccess() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DeferredEnrolledView.this.delegate != null) {
                    DeferredEnrolledView.this.delegate.showProfileNotificationSuccess();
                }
            }
        });
    }

    @Override
    public void showEnrolledScreen() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DeferredEnrolledView.this.delegate != null) {
                    DeferredEnrolledView.this.delegate.showEnrolledScreen();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DeferredEnrolledView.this.delegate != null) {
                    DeferredEnrolledView.this.delegate.showError(error);
                }
            }
        });
    }

    @Override
    public EnrolledView getDecorated() {
        return this;
    }

    @Override
    public void setValue(EnrolledView value) {
        this.delegate = value;
    }
}
