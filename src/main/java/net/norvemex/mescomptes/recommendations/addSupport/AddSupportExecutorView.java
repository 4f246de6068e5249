/*
 * Passes each CheckbooksOrderFormView call to a wrapped view by posting it on the executor given
 * to the constructor, so the view runs on whatever thread that executor uses, whichever thread
 * made the call. The wrapped view sits in delegate and is replaced through setValue. Each posted
 * task reads it only when the task runs, and if it is null at that moment the call is dropped
 * rather than kept for later. getDecorated returns this wrapper, so code that asks the holder for
 * its view gets the executor-routed version.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.recommendations.viewmodel.AddSupportSearchResultsViewModel;

import java.util.concurrent.Executor;

public final class AddSupportExecutorView implements CheckbooksOrderFormView,
        com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView> {

    /**
     * Null from construction until setValue supplies a view, and again whenever setValue(null) is
     * called; tasks that run in those windows do nothing.
     */
    public CheckbooksOrderFormView delegate;

    public final Executor executor;

    public AddSupportExecutorView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setBusy(final boolean busy) {
        // The busy flag is captured when setBusy is called, but the delegate is looked up only
        // when the task runs. For example, setBusy(true) followed by setValue(null) before the
        // executor runs the task means no view receives it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getDelegate() != null) {
                    getDelegate().setBusy(busy);
                }
            }
        });
    }

    @Override
    public void showSummary(final AddSupportSearchResultsViewModel results) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getDelegate() != null) {
                    getDelegate().showSummary(results);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getDelegate() != null) {
                    getDelegate().showLoading();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getDelegate() != null) {
                    getDelegate().showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public CheckbooksOrderFormView getDecorated() {
        return this;
    }

    @Override
    public void setValue(CheckbooksOrderFormView value) {
        delegate = value;
    }

    @Override
    public void showConfirmation() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getDelegate() != null) {
                    getDelegate().showConfirmation();
                }
            }
        });
    }

    /**
     * Every forwarding task reads the delegate through this method at run time rather than
     * capturing it when the task is posted.
     */
    protected CheckbooksOrderFormView getDelegate() {
        return delegate;
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getDelegate() != null) {
                    getDelegate().hideLoading();
                }
            }
        });
    }

    @Override
    public void showSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getDelegate() != null) {
                    getDelegate().showSuccess();
                }
            }
        });
    }
}
