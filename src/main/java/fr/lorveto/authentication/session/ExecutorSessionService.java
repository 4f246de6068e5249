/*
 * SessionGateway decorator that moves logout off the caller's thread: logout() only submits a task
 * to the Executor. The delegate's logout runs whenever the executor schedules it, so the call can
 * return before the session is closed.
 */
package fr.lorveto.authentication.session;

import fr.lorveto.authentication.session.infrastructure.SessionGateway;
import java.util.concurrent.Executor;

/**implementation du session service qui mets l'execution sur un thread
 */


public final class ExecutorSessionService implements SessionGateway {

    public final Executor executor;
    public final SessionGateway delegate;

    public ExecutorSessionService(Executor executor, SessionGateway delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void logout() {
        // Each call submits its own task, so two logout() calls reach the delegate twice, in
        // whatever order the executor runs them.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.logout();
            }
        });
    }
}
