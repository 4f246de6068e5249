package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import java.util.concurrent.Executor;

// Runs every call on the executor and forwards it to the attached view; calls are dropped while no view is attached.
public final class Step1ExecutorView implements PromoView, com.elnovex.executordecorator.ValueHolder<PromoView> {

    /**
     * Written by setValue() and read inside queued tasks; tasks queued before a detach still run but find
     * null and do nothing.
     */
    public final Executor executor;
    public PromoView view;

    public Step1ExecutorView(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public PromoView getDecorated() {
        return this;
    }

    @Override
    public void setValue(PromoView view) {
        this.view = view;
    }

    @Override
    public void savePromoCode(final String code) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, not when it is queued, so a view detached in between
                // is never called.
                if (view != null) {
                    view.savePromoCode(code);
                }
            }
        });
    }

    @Override
    public void showPromoText(final String promoText) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showPromoText(promoText);
                }
            }
        });
    }

    @Override
    public void showFreeSpiritPromo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showFreeSpiritPromo();
                }
            }
        });
    }

}
