/*
 * Lets login logic call LoginView from any thread while the real screen comes and goes. Each
 * forwarding method posts a task that holds its arguments, and the task hands them to whatever
 * view the field contains at execution time. getDecorated returns this wrapper, so code injected
 * with LoginView talks only to the wrapper, and setValue attaches a screen or detaches it with
 * null. A call made while nothing is attached is not stored for a later screen: its task runs,
 * finds null and ends.
 */
package fr.lorveto.android.common.authentication.login;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.shared.entity.user.User;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Runs each call on the executor and forwards it to the attached view, if any.
public final class ExecutorLoginView implements LoginView, ValueHolder<LoginView> {
    /**
     * Decides on which thread the attached view receives calls. LoginViewExecutorFactory passes a
     * MainThreadExecutor to the decorator it builds.
     */
    public final Executor executor;

    /**
     * Set through setValue(); null means posted calls do nothing.
     */
    public LoginView view;

    public ExecutorLoginView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showCreateAccount() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check sits inside run rather than before execute. For example, if
                // showCreateAccount is posted and setValue(screen) runs before the task, the
                // screen still gets the call. If setValue(null) runs first, the call is lost.
                if (view != null) {
                    view.showCreateAccount();
                }
            }
        });
    }

    @Override
    public void onLoginSucceeded() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onLoginSucceeded();
                }
            }
        });
    }

    @Override
    public void onLoginFailed() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onLoginFailed();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showUser(final User user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showUser(user);
                }
            }
        });
    }

    @Override
    public LoginView getDecorated() {
        // Returns the wrapper rather than the attached view, so every caller keeps going through
        // the executor and the null check.
        return this;
    }

    @Override
    public void showRecupIdScreen() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showRecupIdScreen();
                }
            }
        });
    }

    @Override
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void setValue(LoginView value) {
        // Takes effect for every task that runs afterwards, including tasks posted before this
        // call.
        view = value;
    }

    @Override
    public void showForgotPassword() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showForgotPassword();
                }
            }
        });
    }

    @Override
    public void showErrorDialog(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showErrorDialog(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showCancelled() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showCancelled();
                }
            }
        });
    }

    @Override
    public void showRecupIdTelematicScreen() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showRecupIdTelematicScreen();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }

    /**
     * All five arguments, including the current password string, stay referenced by the posted
     * task until it runs or is discarded by the executor.
     */
    @Override
    public void showExpiredPasswordScreen(final User user, final String currentPassword, final ErrorDisplayModel errorDisplayModel,
                                   final boolean showEndOfValidityMessage, final boolean isCreation) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showExpiredPasswordScreen(user, currentPassword, errorDisplayModel, showEndOfValidityMessage, isCreation);
                }
            }
        });
    }

    @Override
    public void displayAf90ScaRequired() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.displayAf90ScaRequired();
                }
            }
        });
    }
}
