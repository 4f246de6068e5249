/*
 * Decorates an EnrolledPresenter so that logIn, start and stop each run as a task on the given
 * executor; every caller returns once its task is queued.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorEnrolledPresenter implements EnrolledPresenter {
    public final Executor executor;
    public final EnrolledPresenter delegate;

    public ExecutorEnrolledPresenter(Executor executor, EnrolledPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void logIn(final String userId, final ProfileNotificationDisplayModel profileNotificationDisplayModel) {
        // userId and the display model are captured when logIn is called and are used later, when
        // the task runs.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorEnrolledPresenter.this.delegate.logIn(userId, profileNotificationDisplayModel);
            }
        });
    }

    @Override
    public void start() {
        // start and stop keep their relative order only if the executor runs tasks in submission
        // order; with a multi-threaded executor, a stop could run before an earlier start.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorEnrolledPresenter.this.delegate.start();
            }
        });
    }

    @Override
    public void stop() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorEnrolledPresenter.this.delegate.stop();
            }
        });
    }
}
