/*
 * Static setters write the presenter, the executor ValueHolder and the DeviceInfoManager straight
 * into the activity's fields. injectActivity calls all three after the base-class injectors, and
 * each assigns whatever it receives without checks.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class DashboardConfigurationInjector
{
	public static void setPresenter(DashboardConfigurationActivity instance, DashboardConfigurationPresenter presenter)
	{
		instance.presenter = presenter;
	}

	public static void setExecutorDecorator(DashboardConfigurationActivity instance, com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView> executorDecorator)
	{
		instance.viewExecutor = executorDecorator;
	}

	public static void setPreferences(DashboardConfigurationActivity instance, DeviceInfoManager preferences)
	{
		instance.managers = preferences;
	}
}
