/*
 * Decorates a ContactsPresenterView so that showContacts and load are each posted to the given
 * Executor and invoked on the delegate when that task runs. The delegate is fixed at construction
 * and not null-checked.
 */
package fr.lorveto.android.common.contact.contacts;

import java.util.concurrent.Executor;

public final class ContactsPresenterExecutor implements ContactsPresenterView {

    public final Executor executor;

    public final ContactsPresenterView delegate;

    public ContactsPresenterExecutor(Executor executor, ContactsPresenterView delegate) {
        super();
        this.executor = executor;
        this.delegate = delegate;
    }


    @Override
    public void showContacts() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showContacts();
            }
        });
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

}
