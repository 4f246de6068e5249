package fr.lorveto.authentication.session;

import fr.lorveto.authentication.session.infrastructure.SessionView;
import java.util.concurrent.Executor;

/**Decorateur du cycle de vie de l'authentification
 *  qui permet de s'executer sur le theard UI
 */


public final class SessionDecorator implements SessionView, com.elnovex.executordecorator.ValueHolder<SessionView> {

    public final Executor executor;
    /**
     * Not final and set after construction through setValue(); it stays null until a view is attached.
     */
    public SessionView delegate;

    public SessionDecorator(Executor executor) {
        this.executor = executor;
    }


    @Override
    public void setValue(SessionView value) {
        this.delegate = value;
    }

    @Override
    public SessionView getDecorated() {
        return this;
    }

    @Override
    public void showSessionExpired() {
        // Posts the call to the executor instead of calling the delegate directly on the caller's
        // thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the task runs, not when it is posted, so a view
                // removed in between is skipped.
                if (delegate != null) {
                    delegate.showSessionExpired();
                }
            }
        });
    }


}
