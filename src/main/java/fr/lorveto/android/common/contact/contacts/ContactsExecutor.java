/*
 * Wraps a ContactsActions so that load, showPhoneNumber and openRetail are each posted as a task
 * on the given Executor and reach the delegate only when that task runs. The delegate is fixed at
 * construction and not null-checked, so a null delegate would fail inside the task, not at the
 * call site. Each call returns as soon as the task is handed off.
 */
package fr.lorveto.android.common.contact.contacts;

import java.util.concurrent.Executor;

public final class ContactsExecutor implements ContactsActions {

    public final Executor executor;

    public final ContactsActions delegate;

    public ContactsExecutor(Executor executor, ContactsActions delegate) {
        super();
        this.executor = executor;
        this.delegate = delegate;
    }


    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }

    @Override
    public void showPhoneNumber() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPhoneNumber();
            }
        });
    }

    @Override
    public void openRetail() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openRetail();
            }
        });
    }


}
