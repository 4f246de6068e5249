/*
 * Supplies the dashboard configuration view and presenter for dependency injection. The view is
 * wrapped so its calls go through the MainThreadExecutor, and the presenter is wrapped so its
 * calls go through the given Executor.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.session.SessionStore;
import net.norvemex.mescomptes.main.ThemeResolver;

public class DashboardConfigurationModule2 {
    public com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView> provideViewDecorator(MainThreadExecutor executor) {
        // The same object serves as the holder and as the view, so the real view can be attached
        // later with setValue.
        return new ExecutorDashboardConfigurationView(executor);
    }

    public DashboardConfigurationView provideView(com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView> valueHolder) {
        // Hands out the decorating view, not the real one, so the presenter only talks to the view
        // through the executor.
        return valueHolder.getDecorated();
    }

    public DashboardConfigurationPresenter providePresenter(
            Executor executor,
            DashboardConfigurationView dashboardConfigurationView,
            DashboardWidgetInteractor dashboardWidgetInteractor,
            AccountsInteractor2 accountsInteractor,
            DeviceInfoManager deviceInfoManager,
            Resources resources,
            ErrorProvider errorProvider,
            CardInteractor cardInteractor,
            ThemeResolver themeResolver,
            SessionStore sessionStore) {
        // DashboardConfigurationPresenter2 does the work; the wrapper only moves each call onto
        // the executor.
        return new ExecutorDashboardConfigurationPresenter(executor, new DashboardConfigurationPresenter2(
                dashboardConfigurationView,
                dashboardWidgetInteractor,
                accountsInteractor,
                deviceInfoManager,
                resources,
                errorProvider,
                cardInteractor,
                themeResolver,
                sessionStore));
    }
}
