/*
 * Wraps a PhoneNumberPresenter so that load and confirm are submitted to the Executor and replayed
 * on the delegate there; NewCodeModule places it around PhoneNumberPresenterImpl. Calls return
 * once the task is submitted, and the delegate is final, so it cannot be swapped.
 */
package fr.lorveto.android.common.phonenumber.newcode;

import java.util.concurrent.Executor;

public final class ExecutorNewCodeLoader implements PhoneNumberPresenter {
    public final Executor executor;
    public final PhoneNumberPresenter delegate;

    public ExecutorNewCodeLoader(Executor executor, PhoneNumberPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            public void run() {
                ExecutorNewCodeLoader.this.delegate.load();
            }
        });
    }

    @Override
    public void confirm() {
        executor.execute(new Runnable() {
            public void run() {
                ExecutorNewCodeLoader.this.delegate.confirm();
            }
        });
    }
}
