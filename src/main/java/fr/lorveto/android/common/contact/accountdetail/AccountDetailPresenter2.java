/*
 * Acts as both an AccountDetailView and the holder for the real view. Each show call is posted to
 * the executor and, when the task runs, is forwarded to whatever view setValue last stored.
 * Because the null check happens inside the task, calls are silently dropped, not replayed later,
 * if they are made while no view is attached or are still queued when the view is cleared.
 */
package fr.lorveto.android.common.contact.accountdetail;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class AccountDetailPresenter2 implements AccountDetailView, com.elnovex.executordecorator.ValueHolder<AccountDetailView> {

    public final Executor executor;
    /**
     * Not final and written through setValue(), so it can be swapped or set to null while the screen is
     * detached.
     */
    public AccountDetailView delegate;

    public AccountDetailPresenter2(Executor executor) {
        super();
        this.executor = executor;
    }

    @Override
    public void showContent(final String contentField) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the task runs, not when it is queued, so a view
                // attached after the call was posted still receives it.
                if (delegate != null) {
                    delegate.showContent(contentField);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showLoading() {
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
    public AccountDetailView getDecorated() {
        // Returns the wrapper itself, so code asking the holder for the decorated view gets this
        // executor-routing object, never the raw delegate.
        return this;
    }

    @Override
    public void setValue(AccountDetailView value) {
        delegate = value;
    }

    @Override
    public void showHeader(final String header, final String source) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showHeader(header, source);
                }
            }
        });
    }
}
