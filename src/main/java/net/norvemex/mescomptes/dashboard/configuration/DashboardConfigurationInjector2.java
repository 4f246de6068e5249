/*
 * Lets the dependency graph fill the injected fields of a DashboardConfigurationActivity.
 */
package net.norvemex.mescomptes.dashboard.configuration;

public interface DashboardConfigurationInjector2 {
    void inject(DashboardConfigurationActivity activity);
}
