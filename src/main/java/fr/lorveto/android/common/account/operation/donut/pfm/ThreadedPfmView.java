/*
 * Lets code on any thread call a DonutView2 while the attached view is driven on one executor,
 * such as the MainThreadExecutor the module passes in. Each display method captures its arguments
 * in a Runnable and submits it. The Runnable reads delegate when it runs, not when it was queued,
 * so a view attached or cleared with setValue in between decides whether the call lands.
 * getDecorated returns the wrapper itself, so holders of the result keep going through the
 * executor.
 */
package fr.lorveto.android.common.account.operation.donut.pfm;

import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.DateRangeDisplayModel;
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.PfmDonutRangeDateDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;

import java.util.List;
import java.util.concurrent.Executor;

// Forwards every view call to the attached view on the given executor.
public final class ThreadedPfmView implements DonutView2, com.elnovex.executordecorator.ValueHolder<DonutView2> {

    /**
     * Every forwarded call goes through this; if it runs tasks in submission order, the view sees
     * calls in the order they were made.
     */
    public final Executor executor;
    /**
     * Set through setValue. Left null until a view is attached, and calls made before then are dropped.
     */
    public DonutView2 delegate;

    public ThreadedPfmView(Executor executor) {

        this.executor = executor;
    }

    @Override
    public void showChart(final PfmDonutRangeDateDisplayModel pfmDonutDisplayModel) {

        // The parameters are final so the anonymous Runnable can capture them; the model object is
        // passed by reference, so the view sees its state as of when the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check sits inside the task, so a showChart made before a view is
                // attached, or after setValue(null), is dropped without error.
                if (delegate != null) {
                    delegate.showChart(pfmDonutDisplayModel);
                }
            }
        });
    }

    @Override
    public void showAccountList(final List<? extends OnlineReviewMarker> accountIdentifierDisplayModelList) {

        // The list itself is handed over, so the view receives whatever it holds when the task
        // runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAccountList(accountIdentifierDisplayModelList);
                }
            }
        });
    }

    @Override
    public void showHeader(final String title, final String subTitle) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showHeader(title, subTitle);
                }
            }
        });
    }

    @Override
    public void showPeriodTitle(final String title) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showPeriodTitle(title);
                }
            }
        });
    }

    @Override
    public void showCategoryTitle(final String title) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCategoryTitle(title);
                }
            }
        });
    }

    @Override
    public void showSubCategoryTitle(final String category, final String subInfo) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showSubCategoryTitle(category, subInfo);
                }
            }
        });
    }

    @Override
    public void showPeriodList(final List<DateRangeDisplayModel> periodDisplayModels) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showPeriodList(periodDisplayModels);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showLoading();
                }
            }
        });
    }

    @Override
    public void showSummary(final DonutCategoryGroupDisplayModel categoryGroupDisplayModel, final boolean isPositive) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showSummary(categoryGroupDisplayModel, isPositive);
                }
            }
        });
    }

    @Override
    public void close() {
        // close is forwarded like the other calls and does not clear delegate, so calls made after
        // it still reach the same view unless setValue(null) is called.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.close();
                }
            }
        });
    }

    @Override
    public DonutView2 getDecorated() {
        // Returns the wrapper rather than delegate, so a DonutView2 obtained through unwrapView
        // keeps the executor hop and the null check.
        return this;
    }

    @Override
    public void setValue(DonutView2 value) {
        // Replaces any attached view; tasks already queued but not yet run will call the new
        // value, or nothing if it is null.
        this.delegate = value;
    }

}
