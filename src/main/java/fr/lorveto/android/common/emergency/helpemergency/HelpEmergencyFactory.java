/*
 * Dagger factory that keeps the screen object itself rather than a Provider and returns
 * screen.getView() on each get(). If the screen has no view, checkNotNullFromProvides throws
 * NullPointerException.
 */
package fr.lorveto.android.common.emergency.helpemergency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyView;

public final class HelpEmergencyFactory implements Factory<HelpEmergencyView> {

	public final HelpEmergencyScreen screen;

	public HelpEmergencyFactory(final HelpEmergencyScreen screen) {
		this.screen = screen;
	}

	public static HelpEmergencyView provideHelpEmergency(final HelpEmergencyScreen screen) {
		return Preconditions.checkNotNullFromProvides(screen.getView());
	}

	@Override
	public HelpEmergencyView get() {
		return provideHelpEmergency(screen);
	}
}
