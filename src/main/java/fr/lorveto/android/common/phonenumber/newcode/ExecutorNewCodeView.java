/*
 * Decorates a PhoneNumberView: showError, showAddress and finishWithConfirmation are posted to an
 * Executor. Each task forwards to the view set through setValue only if one is attached when the
 * task runs. NewCodeModule builds it with the main-thread executor, and getDecorated returns the
 * wrapper itself.
 */
package fr.lorveto.android.common.phonenumber.newcode;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.phonenumber.adding.AddingPhoneNumber;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorNewCodeView implements PhoneNumberView, ValueHolder<PhoneNumberView> {
    public final Executor executor;
    /**
     * Null until setValue is called; a finishWithConfirmation task that runs while it is null is
     * lost, not replayed later.
     */
    public PhoneNumberView delegate;

    public ExecutorNewCodeView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showAddress(final AddingPhoneNumber address) {
        executor.execute(new Runnable() {
            public void run() {
                if (delegate != null) {
                    delegate.showAddress(address);
                }
            }
        });
    }

    @Override
    public void setValue(PhoneNumberView phoneNumberView) {
        this.delegate = phoneNumberView;
    }

    @Override
    public PhoneNumberView getDecorated() {
        return this;
    }

    @Override
    public void finishWithConfirmation() {
        executor.execute(new Runnable() {
            public void run() {
                if (delegate != null) {
                    delegate.finishWithConfirmation();
                }
            }
        });
    }
}
