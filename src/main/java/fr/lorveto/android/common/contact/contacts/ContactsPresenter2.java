/*
 * Stands in for the contacts ContactsView. Each view call is captured in a task on the executor
 * and, when that task runs, forwarded to the view most recently passed to setValue. It is its own
 * holder: setValue attaches or detaches the real view, while getDecorated hands out this routing
 * object. Calls made with no view attached, or still queued when the view is cleared, are dropped,
 * not buffered.
 */
package fr.lorveto.android.common.contact.contacts;

import fr.lorveto.android.common.contact.viewmodel.RetailViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class ContactsPresenter2 implements ContactsView, com.elnovex.executordecorator.ValueHolder<ContactsView> {

    public final Executor executor;
    /**
     * Mutable so setValue() can attach or detach the real view.
     */
    public ContactsView delegate;

    public ContactsPresenter2(Executor executor) {
        super();
        this.executor = executor;
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the task, so delivery depends on whether a view is
                // attached when the task executes, not when showError was called.
                if (delegate != null) {
                    delegate.showError(error);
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
    public void showCallAdvisor(final fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel callAdvisorViewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCallAdvisor(callAdvisorViewModel);
                }
            }
        });
    }

    @Override
    public void showAdvisor(final fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel advisorViewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAdvisor(advisorViewModel);
                }
            }
        });
    }

    @Override
    public void showItems(final List<? extends RetailViewModel> items, final int itemCount) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showItems(items, itemCount);
                }
            }
        });
    }

    @Override
    public ContactsView getDecorated() {
        return this;
    }

    @Override
    public void setValue(ContactsView value) {
        delegate = value;
    }
}
