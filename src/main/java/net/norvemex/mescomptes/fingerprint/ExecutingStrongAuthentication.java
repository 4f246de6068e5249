/*
 * Routes every StrongAuthenticationView callback through an executor and forwards it to the
 * attached view when the task runs. setValue attaches or replaces the real view, and getDecorated
 * returns this wrapper so it can be injected in place of the view. Each Runnable captures its
 * arguments when the call is made but reads delegate only when it runs.
 */
package net.norvemex.mescomptes.fingerprint;

import java.util.concurrent.Executor;

import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView;
import fr.lorveto.shared.entity.user.User;

public final class ExecutingStrongAuthentication implements StrongAuthenticationView,
        com.elnovex.executordecorator.ValueHolder<StrongAuthenticationView> {

    public final Executor executor;
    /**
     * Set through setValue; it stays null until a view is attached, and every queued call is skipped
     * until then.
     */
    public StrongAuthenticationView delegate;

    public ExecutingStrongAuthentication(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showUser(final User user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The user is captured at call time; if the view is replaced before the task runs,
                // the new view is the one that receives it.
                if (delegate != null) {
                    delegate.showUser(user);
                }
            }
        });
    }

    @Override
    public void navigateBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.navigateBack();
                }
            }
        });
    }

    @Override
    public void showError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError();
                }
            }
        });
    }

    @Override
    public void showProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showProgress();
                }
            }
        });
    }

    @Override
    public void showSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showSuccess();
                }
            }
        });
    }

    @Override
    public StrongAuthenticationView getDecorated() {
        // Returns this wrapper rather than delegate, which may still be null.
        return this;
    }

    @Override
    public void setValue(StrongAuthenticationView actualView) {
        // The new view applies to every task that has not yet run, including tasks queued before
        // this call.
        delegate = actualView;
    }
}
