/*
 * Moves each refresh request onto the given executor, so the caller returns at once and the
 * wrapped action's refresh runs later on the executor's thread.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoAction;

import java.util.concurrent.Executor;

public final class ThreadedUserInfoAction implements UserInfoAction {
    public final UserInfoAction delegate;
    public final Executor executor;

    public ThreadedUserInfoAction(Executor executor, UserInfoAction delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void refresh() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Called without a null check, so the delegate given to the constructor must be
                // non-null.
                delegate.refresh();
            }
        });
    }
}
