/*
 * A DashboardView that is also its own ValueHolder. Callers hold it as the view, while the real
 * view is attached or replaced through setValue. Every DashboardView method captures its arguments
 * as finals and wraps the call in a Runnable for the executor. The delegate field is read when
 * that Runnable runs, not when the call is made. So a view attached or cleared between the call
 * and the run decides whether the call reaches a view.
 */
package net.norvemex.mescomptes.dashboard;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.core.entity.dashboard.WidgetConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowCallbacks;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardPageDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;

/**
 * Forwards each view call to the current delegate on the executor, skipping it while no delegate is set.
 */
public final class ExecutorDashboardViewDecorator implements DashboardView, com.elnovex.executordecorator.ValueHolder<DashboardView> {

    public final Executor executor;
    /**
     * Null until setValue is first called, and setValue may put null back. Each queued task reads
     * the field again when it runs.
     */
    public DashboardView delegate;

    public ExecutorDashboardViewDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setValue(DashboardView delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns this wrapper, not the delegate, so anyone who fetches the view from the holder gets
     * the executor-backed version.
     */
    @Override
    public DashboardView getDecorated() {
        return this;
    }

    @Override
    public void showProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked inside run, so a call made while no view is attached is dropped, not
                // kept for a later view.
                if (delegate != null) {
                    delegate.showProgress();
                }
            }
        });
    }

    @Override
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideProgress();
                }
            }
        });
    }

    @Override
    public void showContent() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showContent();
                }
            }
        });
    }

    @Override
    public void showNoWidgets() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showNoWidgets();
                }
            }
        });
    }

    /**
     * lastLogin and widgets are captured by reference and not copied. If the caller changes the
     * list before the task runs, the delegate sees the changed list.
     */
    @Override
    public void showWidgets(final DashboardWidgetDisplayModel.LastLoginDisplayModel lastLogin, final List<WidgetConfiguration> widgets) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showWidgets(lastLogin, widgets);
                }
            }
        });
    }

    @Override
    public void showIncompleteProfile() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showIncompleteProfile();
                }
            }
        });
    }

    /**
     * The action listener is handed over untouched. It runs wherever the delegate later invokes
     * it, not necessarily on this executor.
     */
    @Override
    public void showWidgetsWithAction(final List<DashboardPageDisplayModel> widgets, final String buttonText, final Function0<Unit> actionButtonListener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showWidgetsWithAction(widgets, buttonText, actionButtonListener);
                }
            }
        });
    }

    @Override
    public void showSlideshow(final DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel slideshow, final SlideshowCallbacks callback) {
        // As with the other methods, the slideshow callback is captured now but reaches the view
        // only if a delegate is set when the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showSlideshow(slideshow, callback);
                }
            }
        });

    }

    @Override
    public void showCashbackTile(final DashboardWidgetDisplayModel.CashbackWidgetDisplayModel tile) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCashbackTile(tile);
                }
            }
        });

    }
}
