/*
 * Stands in for the real ActivationView. Presenter code may call it from any thread, and each call
 * is wrapped in a task on the executor that reads the attached delegate when the task runs. The
 * screen attaches or detaches itself through setValue, and getDecorated hands out this wrapper, so
 * callers keep the decorator rather than the screen. A call made while no view is attached, or
 * whose view is detached before its task runs, is dropped and never replayed.
 */
package fr.lorveto.android.common.fingerprint.activation;

import android.content.Intent;
import android.os.Bundle;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Forwards view calls on the given executor, dropping them while no view is attached.
public final class ThreadSafeActivationView implements ActivationView, ValueHolder<ActivationView> {
    /**
     * Not final and not volatile: set through setValue() and read inside executor tasks, so attach and
     * detach are meant to happen on the executor's thread.
     */
    public ActivationView delegate;
    /**
     * Every forwarded call goes through this executor, so the delegate is only touched from the
     * executor's thread.
     */
    public final Executor executor;

    /**
     * Starts with no view attached; calls made before setValue are discarded.
     */
    public ThreadSafeActivationView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showFingerprintResult(final FingerprintCryptoRequest fingerprintCryptoRequest, final int requestCode, final int resultCode) {
        // The null check sits inside the task rather than before execute, so a detach that happens
        // between posting and running still suppresses the call.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showFingerprintResult(fingerprintCryptoRequest, requestCode, resultCode);
                }
            }
        });
    }

    @Override
    public void openIntentWithTitle(final Intent intent, final Integer titleRes) {
        // The intent and title resource are captured as passed; a null titleRes is forwarded
        // unchanged.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openIntentWithTitle(intent, titleRes);
                }
            }
        });
    }

    @Override
    public void setFingerprintActive(final boolean active) {
        // No state is kept here. A view attached after this call was dropped only learns the
        // active flag from later calls.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.setFingerprintActive(active);
                }
            }
        });
    }

    @Override
    public void onCancelled() {
        // Like the other methods, a cancel sent while detached is simply lost.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onCancelled();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    /**
     * Returns the wrapper itself, not the delegate, so everything handed out through the holder
     * goes through the executor and the null check.
     */
    @Override
    public ActivationView getDecorated() {
        return this;
    }

    @Override
    public void openBundle(final Bundle bundle) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openBundle(bundle);
                }
            }
        });
    }

    @Override
    public void setValue(ActivationView activationView) {
        // Passing null detaches the view, and tasks already queued then skip their call. Attaching
        // a different view makes queued tasks call that new view instead.
        this.delegate = activationView;
    }

    @Override
    public void openBundleWithTitle(final Bundle bundle, final Integer titleRes) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openBundleWithTitle(bundle, titleRes);
                }
            }
        });
    }

    @Override
    public void openIntent(final Intent intent) {
        // Same pattern as the other methods: the delegate is read when the task runs, not when
        // openIntent is called.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openIntent(intent);
                }
            }

        });
    }
}
