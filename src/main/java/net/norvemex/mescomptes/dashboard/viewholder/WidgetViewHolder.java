/*
 * Base for dashboard card holders: subclasses implement the clear, loading, error and bind states,
 * and this class stores the presenter used for retries and a navigation listener, both set through
 * setters and null until then.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.dashboard.AbstractDashboardItem;
import net.norvemex.mescomptes.dashboard.DashboardPresenter2;

public abstract class WidgetViewHolder<M extends CardDisplayModel> extends CardViewHolder2<M> {

    public DashboardPresenter2 retryListener;

    public AbstractDashboardItem navigationListener;

    /**
     * Reads the field once into a local, then calls load only if a presenter was set; with none, a
     * retry tap does nothing.
     */
    public void notifyRetry() {
        DashboardPresenter2 retryListener = this.retryListener;
        if (retryListener != null) {
            retryListener.load();
        }
    }

    public WidgetViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void clear();

    public abstract void showLoading();

    public abstract void showError();

    public void setRetryListener(DashboardPresenter2 retryListener) {
        this.retryListener = retryListener;
    }

    public void setNavigationListener(AbstractDashboardItem navigationListener) {
        this.navigationListener = navigationListener;
    }
}
