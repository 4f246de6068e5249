/*
 * Decorates a BpfContactsPresenter so that loadContacts is not run on the caller's thread but
 * posted to the given executor, where the wrapped presenter's loadContacts then runs; when and on
 * which thread that happens depends only on the executor.
 */
package net.norvemex.mescomptes.dashboard;

import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenter;

import java.util.concurrent.Executor;

public final class BpfContactsExecutorPresenter implements BpfContactsPresenter {

    public final Executor executor;
    public final BpfContactsPresenter presenter;

    public BpfContactsExecutorPresenter(
            final Executor executor,
            final BpfContactsPresenter presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void loadContacts() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.loadContacts();
            }
        });
    }
}
