/*
 * Forwards SmsWarningView calls through an executor to a target view that can be swapped, and is
 * also the ValueHolder through which that target is set and cleared. Each view method queues a
 * task that reads delegate only when it runs. A call made while no view is set, or still queued
 * when the view is cleared, is dropped silently.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class MainThreadSmsWarningView implements SmsWarningView, com.elnovex.executordecorator.ValueHolder<SmsWarningView> {
    public final Executor executor;
    /**
     * Target view; null until setValue is called, and null again after setValue(null).
     */
    public SmsWarningView delegate;

    public MainThreadSmsWarningView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showLoading();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideLoading();
                }
            }
        });
    }

    @Override
    public SmsWarningView getDecorated() {
        return this;
    }

    @Override
    public void setValue(SmsWarningView value) {
        delegate = value;
    }
}
