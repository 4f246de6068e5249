/*
 * Static helper that asks DashboardModule.unwrapDashboardView to turn a ValueHolder of
 * DisplayListener into the DisplayListener itself. It throws a NullPointerException if the module
 * returns null.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;

public final class DisplayModelFactory {
    public static DisplayListener proxyProvideDisplayModel(DashboardModule instance, com.elnovex.executordecorator.ValueHolder<DisplayListener> displayListenerValueHolder) {
        return Preconditions.checkNotNullFromProvides(instance.unwrapDashboardView(displayListenerValueHolder));
    }
}
