/*
 * Decorates a UserListPresenter so load, selectUser and refresh are queued on an executor, and
 * each call returns once the task is handed off. Exceptions from the delegate are raised on
 * whatever thread the executor runs the task on. Because DefaultUserListPresenter keeps its
 * selection in a plain field, an executor that runs tasks one at a time keeps refresh's
 * clear-then-load steps from interleaving with selectUser.
 */
package fr.lorveto.android.common.authentication.prehome.userList;

import java.util.concurrent.Executor;

/**
 * Forwards every call to the delegate presenter on the given executor.
 */
public final class ExecutorUserListPresenter implements UserListPresenter {

    private final Executor executor;
    private final UserListPresenter delegate;

    public ExecutorUserListPresenter(Executor executor, UserListPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }

    /**
     * The identifier is final so the anonymous task can capture it for its later run.
     */
    public void selectUser(final String identifier) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.selectUser(identifier);
            }
        });
    }

    public void refresh() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refresh();
            }
        });
    }
}
