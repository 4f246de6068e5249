/*
 * Decorates a CodeDemandView so that every display call runs on a given Executor and reaches the
 * real view only while one is attached. The object is both the wrapper and its ValueHolder:
 * setValue attaches or clears the delegate, and getDecorated hands out this wrapper. Each show or
 * hide method submits a Runnable that reads the delegate when it runs and forwards the call only
 * if it is not null. Callers can thus keep one reference while the underlying view is attached and
 * detached.
 */
package fr.lorveto.transfer.beneficiary.codedemand;

import java.util.concurrent.Executor;

import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.KeyPassConfirmationViewModel;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.BeneficiaryCodeMailPostDemandConfirmationViewModel;

public final class ExecutorCodeDemandView implements CodeDemandView, com.elnovex.executordecorator.ValueHolder<CodeDemandView> {
    public final Executor executor;
    /**
     * Not final: setValue attaches or detaches the real view, and a null drops every call made after it.
     */
    public CodeDemandView delegate;

    /**
     * No view is attached at construction; calls made before setValue are still submitted, but
     * they are dropped when they run unless a view has been attached by then.
     */
    public ExecutorCodeDemandView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setValue(CodeDemandView codeDemandView) {
        // Tasks already queued are affected too, because they read the field when they run, not
        // when they were submitted.
        delegate = codeDemandView;
    }

    @Override
    public CodeDemandView getDecorated() {
        // Returns the wrapper itself, not the delegate, so consumers always go through the
        // executor and the null check.
        return this;
    }

    @Override
    public void showOldNotActivated() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check runs on the executor's thread when the task runs, so a view
                // detached after the call but before the task runs receives nothing.
                if (delegate != null) {
                    delegate.showOldNotActivated();
                }
            }
        });
    }

    @Override
    public void showError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError();
                }
            }
        });
    }

    @Override
    public void showError(ErrorDisplayModel error) {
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
    public void showUserName(String firstName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showUserName(firstName);
                }
            }
        });
    }

    @Override
    public void showMailPostConfirmation(BeneficiaryCodeMailPostDemandConfirmationViewModel viewModel) {
        // The view model is captured by reference, so changes made to it after this call but
        // before the task runs are what the delegate sees.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showMailPostConfirmation(viewModel);
                }
            }
        });
    }

    @Override
    public void showActivation(KeyPassConfirmationViewModel viewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showActivation(viewModel);
                }
            }
        });
    }

    @Override
    public void showActivationOnOtherDevice(KeyPassConfirmationViewModel viewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showActivationOnOtherDevice(viewModel);
                }
            }
        });
    }

    @Override
    public void showNotActivated() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showNotActivated();
                }
            }
        });
    }

    @Override
    public void showTextMessageSent() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showTextMessageSent();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are queued as separate tasks, so the delegate sees them in
        // call order only if the executor runs tasks in submission order.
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

    /**
     * messageId is final so the anonymous Runnable can capture it; the int is passed to the
     * delegate unchanged.
     */
    @Override
    public void showMessage(final int messageId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showMessage(messageId);
                }
            }
        });
    }
}
