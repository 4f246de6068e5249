/*
 * Decorates LoginActions so that callers never run the action on their own thread. Each method
 * captures its arguments, posts a task to the executor and returns at once, before the wrapped
 * action has run. The order in which actions reach the target is whatever order the executor runs
 * tasks in. Unlike the view wrappers, the target is fixed at construction and used without a null
 * check, so a null target only fails when a task runs.
 */
package fr.lorveto.android.common.authentication.login;

import fr.lorveto.authentication.infrastructure.android.grid.GridLoginDisplayModel;
import fr.lorveto.shared.android.authentication.LoginInputs;
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel;
import fr.lorveto.shared.entity.nosecure.BankSpace;

import java.util.concurrent.Executor;

// Runs each call on the executor before forwarding it to the wrapped instance.
public final class ExecutorLoginPresenter implements LoginActions {
    public final Executor executor;
    /**
     * The LoginActions every posted task calls. It is final, so it cannot be swapped or cleared
     * after construction.
     */
    public final LoginActions view;

    public ExecutorLoginPresenter(Executor executor, LoginActions view) {
        this.executor = executor;
        this.view = view;
    }

    @Override
    public void startLogin() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor's thread, so any exception from the wrapped action surfaces
                // there, not in the caller of startLogin.
                view.startLogin();
            }
        });
    }

    @Override
    public void enableProfileNotification(final ProfileNotificationDisplayModel profileNotificationDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.enableProfileNotification(profileNotificationDisplayModel);
            }
        });
    }

    /**
     * All four arguments are final so the anonymous task can capture them. isOts is copied at call
     * time, and the object arguments are held by reference until the task runs.
     */
    @Override
    public void onGridLogin(final LoginInputs identifier, final GridLoginDisplayModel gridLoginDisplayModel, final BankSpace bankSpace, final boolean isOts) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onGridLogin(identifier, gridLoginDisplayModel, bankSpace, isOts);
            }
        });
    }

    @Override
    public void postLogin() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.postLogin();
            }
        });
    }

    @Override
    public void resumeLogin() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.resumeLogin();
            }
        });
    }

    @Override
    public void recheckUserAuthentication() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.recheckUserAuthentication();
            }
        });
    }

    @Override
    public void showNotificationDisabledWarning() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showNotificationDisabledWarning();
            }
        });
    }

    @Override
    public void clearAf90Session() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.clearAf90Session();
            }
        });
    }

    @Override
    public void loginWithAf90Sca() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.loginWithAf90Sca();
            }
        });
    }
}
