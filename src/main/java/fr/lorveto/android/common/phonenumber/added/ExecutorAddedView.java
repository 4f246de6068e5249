/*
 * Decorates a PhoneNumberInfoView so that showError, setAnrVisible and showPhoneNumber are posted
 * to an Executor and forwarded to the view attached with setValue. Because it is its own
 * ValueHolder, getDecorated returns the wrapper. Each task checks the delegate when it runs, so
 * calls made with no view attached are dropped without error.
 */
package fr.lorveto.android.common.phonenumber.added;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorAddedView implements PhoneNumberInfoView, ValueHolder<PhoneNumberInfoView> {
    public final Executor executor;
    public PhoneNumberInfoView delegate;

    public ExecutorAddedView(Executor executor) {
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
    public void setAnrVisible(final boolean visible) {
        // visible is captured per call, so setAnrVisible(true) followed by setAnrVisible(false)
        // posts two tasks carrying true and then false.
        executor.execute(new Runnable() {
            public void run() {
                if (delegate != null) {
                    delegate.setAnrVisible(visible);
                }
            }
        });
    }

    @Override
    public void setValue(PhoneNumberInfoView keyPassPhoneNumberView) {
        this.delegate = keyPassPhoneNumberView;
    }

    @Override
    public PhoneNumberInfoView getDecorated() {
        return this;
    }

    @Override
    public void showPhoneNumber(final String phoneNumber) {
        executor.execute(new Runnable() {
            public void run() {
                if (delegate != null) {
                    delegate.showPhoneNumber(phoneNumber);
                }
            }
        });
    }

}
