package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeInitDisplayModel;

// Runs every call on the executor and forwards it to the attached view; calls are dropped while no view is attached.
public final class Step1ExecutorListView implements UpgradeStep1View, com.elnovex.executordecorator.ValueHolder<UpgradeStep1View> {

    public final Executor executor;
    /**
     * Written by setValue() and read inside queued tasks; a null value makes every pending and future
     * call a no-op.
     */
    public UpgradeStep1View view;

    public Step1ExecutorListView(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public UpgradeStep1View getDecorated() {
        return this;
    }

    @Override
    public void setValue(UpgradeStep1View view) {
        this.view = view;
    }

    @Override
    public void showDynamicCryptogram() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showDynamicCryptogram();
                }
            }
        });
    }

    @Override
    public void hideDynamicCryptogram() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.hideDynamicCryptogram();
                }
            }
        });
    }

    @Override
    public void showCardUpgrade(final CardUpgradeInitDisplayModel displayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The display model is captured as is and handed over unchanged when the task
                // runs.
                if (view != null) {
                    view.showCardUpgrade(displayModel);
                }
            }
        });
    }

    @Override
    public void showPdfUnavailable() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showPdfUnavailable();
                }
            }
        });
    }

}
