/*
 * Acts both as a view and as a holder of a view. Callers use it as the BeneficiaryDetailView, and
 * the real view is attached later through setValue. Each view method posts a Runnable to the
 * executor. That Runnable reads delegate only when it runs and skips the call if delegate is null.
 * So updates issued before a view is attached, or after null is set, are dropped rather than kept
 * for later. Arguments are captured when the method is called, but the target view is chosen when
 * the task runs.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail;

import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailViewModel;

import java.util.concurrent.Executor;

/**
 * Container for detail view.
 * <p>
 * keeps detail view instance and forwards calls to it on the executor.
 */
public final class DelegatingDetailPresenter implements BeneficiaryDetailView, com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView> {

    /**
     * View updates only reach the delegate from tasks on this executor, never directly from the
     * calling thread.
     */
    public final Executor executor;
    /**
     * Delegate view instance.
     */
    public BeneficiaryDetailView delegate;

    /**
     * Ctor.
     *
     * @param executor async executor
     */
    public DelegatingDetailPresenter(Executor executor) {
        this.executor = executor;
    }

    @Override
    public BeneficiaryDetailView getDecorated() {
        // Returns the wrapper itself rather than the attached view, so calls on the decorated view
        // still go through the executor and the null check.
        return this;
    }

    @Override
    public void setValue(BeneficiaryDetailView value) {
        // Passing null detaches the view. Tasks already queued but not yet run see the new value,
        // because they read delegate at run time.
        this.delegate = value;
    }

    @Override
    public void showBeneficiaryDetail(final BeneficiaryDetailViewModel beneficiary) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The check happens on the executor thread. For example, if showBeneficiaryDetail
                // is called before setValue, the model is discarded and no view shows it.
                if (delegate != null) {
                    delegate.showBeneficiaryDetail(beneficiary);
                }
            }
        });

    }

    @Override
    public void showDeleteSuccess() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDeleteSuccess();
                }
            }
        });
    }

    @Override
    public void hideUpdateButton() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideUpdateButton();
                }
            }
        });
    }

    @Override
    public void showUpdateForm() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showUpdateForm();
                }
            }
        });

    }

    @Override
    public void showUpdateDisabled() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showUpdateDisabled();
                }
            }
        });

    }

    @Override
    public void showLoading() {
        this.executor.execute(new Runnable() {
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
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideLoading();
                }
            }
        });
    }

    @Override
    public void showDeleteOption(final boolean enable) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    // The flag keeps the value it had when showDeleteOption was called, even if
                    // the attached view changes before the task runs.
                    delegate.showDeleteOption(enable);
                }
            }
        });

    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(error);
                }
            }
        });
    }

    @Override
    public void showMessage(final int messageId) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showMessage(messageId);
                }
            }
        });
    }

    @Override
    public void showActivationUnavailable() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showActivationUnavailable();
                }
            }
        });

    }

    @Override
    public void showActivationForm(final boolean enable) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showActivationForm(enable);
                }
            }
        });
    }
}
