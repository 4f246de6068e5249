/*
 * Queues each user-info view call on the executor and, once the task runs, forwards it to whatever
 * UserInfoView was last passed to setValue. The delegate starts out null and is read inside each
 * task rather than when the call is made. A call made before setValue still reaches the view if
 * one is attached before the task runs; otherwise it is dropped. getDecorated hands out the proxy
 * itself, so every call made through it goes through the executor.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeEnrolledUserInfoDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeWeatherDisplayModel;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView;

import java.util.concurrent.Executor;

public final class AsyncUserInfoView implements UserInfoView, com.elnovex.executordecorator.ValueHolder<UserInfoView> {
    /**
     * Written by setValue and read on the executor's thread when each task runs; while it is null,
     * queued calls do nothing.
     */
    public UserInfoView delegate;
    public final Executor executor;

    public AsyncUserInfoView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showUserInfo(PreHomeWeatherDisplayModel weather) {
        // The weather model is captured now, so the view receives the object as it was passed,
        // even if the task runs much later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showUserInfo(weather);
                }
            }
        });
    }

    @Override
    public void showError(String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(message);
                }
            }
        });
    }

    @Override
    public UserInfoView getDecorated() {
        return this;
    }

    @Override
    public void setValue(UserInfoView value) {
        this.delegate = value;
    }

    @Override
    public void showEmpty() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showEmpty();
                }
            }
        });
    }

    @Override
    public void showDetails(final PreHomeEnrolledUserInfoDisplayModel userInfo) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDetails(userInfo);
                }
            }
        });
    }
}
