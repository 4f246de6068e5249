/*
 * Wraps a FingerprintLoginView so that each view callback is posted to an executor and reaches the
 * real view only if one is attached when the task runs. The real view is supplied later through
 * setValue, while getDecorated hands out this wrapper itself, so code holding the wrapper keeps
 * working across swaps. Because delegate is read inside each Runnable rather than when the call is
 * made, a callback queued before setValue(view) still reaches that view, and one queued before
 * setValue(null) is dropped.
 */
package net.norvemex.mescomptes.fingerprint;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView;
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest;
import fr.lorveto.shared.entity.user.User;
import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutingFingerprintLoginCallback implements FingerprintLoginView,
        com.elnovex.executordecorator.ValueHolder<FingerprintLoginView> {

    public final Executor executor;
    /**
     * Not final and set through setValue, so the real view can be swapped or cleared while this wrapper
     * stays the injected instance.
     */
    public FingerprintLoginView delegate;

    public ExecutingFingerprintLoginCallback(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside run rather than before queuing, so the view attached
                // at execution time decides the outcome; for example, calling hideProgress and
                // then setValue(null) before the executor runs the task means hideProgress is
                // skipped.
                if (delegate != null) {
                    delegate.hideProgress();
                }
            }
        });
    }

    @Override
    public void showFingerprintUnavailable() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showFingerprintUnavailable();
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
    public void showUser(final User user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showUser(user);
                }
            }
        });
    }

    @Override
    public FingerprintLoginView getDecorated() {
        // Returns the wrapper, not delegate, so the injected instance is the executor-routed view
        // even while no real view is attached.
        return this;
    }

    @Override
    public void setValue(FingerprintLoginView actualView) {
        delegate = actualView;
    }

    @Override
    public void onFingerprintReset() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onFingerprintReset();
                }
            }
        });
    }

    @Override
    public void showFingerprintPrompt(final FingerprintCryptoRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showFingerprintPrompt(request);
                }
            }
        });
    }

    @Override
    public void showCancelled() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCancelled();
                }
            }
        });
    }

}
