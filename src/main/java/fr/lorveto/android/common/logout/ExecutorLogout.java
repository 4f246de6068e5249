/*
 * Wraps another Logout so the call is handed to an Executor. logout() returns at once, and the
 * wrapped logout runs whenever the executor schedules it.
 */
package fr.lorveto.android.common.logout;

import java.util.concurrent.Executor;

public final class ExecutorLogout implements Logout {

    public final Executor executor;

    public final Logout logout;

    public ExecutorLogout(Executor executor, Logout logout) {
        this.executor = executor;
        this.logout = logout;
    }

    @Override
    public void logout() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                logout.logout();
            }
        });
    }
}
