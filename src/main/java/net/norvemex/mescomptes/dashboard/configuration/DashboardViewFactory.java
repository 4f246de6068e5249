/*
 * Static helper that takes the view out of the decorator holder through the module and rejects a
 * null result.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardViewFactory {
    public static DashboardConfigurationView proxyProvideView(DashboardConfigurationModule2 module, com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView> viewDecorator) {
        return Preconditions.checkNotNullFromProvides(module.provideView(viewDecorator));
    }
}
