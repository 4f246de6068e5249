/*
 * Decorates an UpgradeStep1Actions so that each action is queued as a task on the given executor
 * instead of running on the caller's thread. Every argument is captured as a final value when the
 * call is made, and the wrapped presenter is reached only from inside those tasks. The order and
 * thread in which the presenter sees calls therefore follow the executor.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import java.util.concurrent.Executor;

// Runs every call on the executor and forwards it to the wrapped presenter.
public final class Step1ExecutorPresenter implements UpgradeStep1Actions {

    public final Executor executor;
    /**
     * Never checked for null, unlike the attached view in Step1ExecutorListView; every queued task
     * calls it unconditionally.
     */
    public final UpgradeStep1Actions presenter;

    public Step1ExecutorPresenter(final Executor executor, final UpgradeStep1Actions presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void updateButtonVisibility(final boolean avenirEnabled, final boolean gammeAuPlusEnabled, final boolean gammeAuMoinsEnabled, final boolean secheEnabled, final boolean upgradeEnabled) {
        // The five flags are copied into the task when the call is made, so a queued task keeps
        // those values even if later calls pass others.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.updateButtonVisibility(avenirEnabled, gammeAuPlusEnabled, gammeAuMoinsEnabled, secheEnabled, upgradeEnabled);
            }
        });
    }

    @Override
    public void submitUpgradeInit(final boolean showLoadingOnInit, final boolean gammeAuMoins, final boolean isLoadingAllowed, final boolean secheCardEnabled) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.submitUpgradeInit(showLoadingOnInit, gammeAuMoins, isLoadingAllowed, secheCardEnabled);
            }
        });
    }

    @Override
    public void applyPromoCode(final String promoCode) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.applyPromoCode(promoCode);
            }
        });
    }

    @Override
    public void load() {
        // Returns as soon as the task is queued; the wrapped load() runs whenever the executor
        // gets to it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.load();
            }
        });
    }

}
