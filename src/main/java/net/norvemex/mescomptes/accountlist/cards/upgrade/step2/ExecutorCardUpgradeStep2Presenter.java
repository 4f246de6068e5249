/*
 * Decorates the step-2 presenter so each of its three actions is queued as a task on the executor.
 * The module puts it in front of UpgradeStep2Presenter, and the activity calls it directly.
 * Arguments are captured when the call is made, and the wrapped presenter is always called without
 * a null check.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import java.util.concurrent.Executor;

// Runs every call on the executor and forwards it to the wrapped presenter.
public final class ExecutorCardUpgradeStep2Presenter implements UpgradeStep2Actions {

    public final Executor executor;
    public final UpgradeStep2Actions presenter;

    public ExecutorCardUpgradeStep2Presenter(final Executor executor, final UpgradeStep2Actions presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void submitUpgrade() {
        // Returns as soon as the task is queued; any error from the submission appears later
        // through the view, not here.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.submitUpgrade();
            }
        });
    }

    @Override
    public void setDisclaimerVisible(final boolean isVisible) {
        // The checkbox state is captured at call time, so rapid toggles are replayed in order on
        // the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.setDisclaimerVisible(isVisible);
            }
        });
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.load();
            }
        });
    }

}
