/*
 * Static helper that builds the configuration presenter from a module and its ten dependencies. It
 * forwards them unchanged to providePresenter and rejects a null result through Dagger's
 * checkNotNullFromProvides, so a module that returns null fails here instead of later.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.session.SessionStore;
import net.norvemex.mescomptes.main.ThemeResolver;

public final class DashboardPresenterFactory {
    public static DashboardConfigurationPresenter proxyProvidePresenter(DashboardConfigurationModule2 module, Executor executor, DashboardConfigurationView dashboardConfigurationView, DashboardWidgetInteractor dashboardWidgetInteractor, AccountsInteractor2 accountsInteractor, DeviceInfoManager deviceInfoManager, Resources resources, ErrorProvider errorProvider, CardInteractor cardInteractor, ThemeResolver themeResolver, SessionStore sessionStore) {
        // The module returns an executor-wrapped presenter, so callers get calls queued on the
        // executor.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(executor, dashboardConfigurationView, dashboardWidgetInteractor, accountsInteractor, deviceInfoManager, resources, errorProvider, cardInteractor, themeResolver, sessionStore));
    }
}
