/*
 * Dagger factory that keeps the screen object itself rather than a Provider and returns
 * screen.getView() on each get(). If the screen has no view, checkNotNullFromProvides throws
 * NullPointerException.
 */
package fr.lorveto.android.common.emergency.helpInsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.emergency.helpInsurance.infrastructure.HelpInsuranceView;

public final class HelpInsuranceFactory implements Factory<HelpInsuranceView> {

	public final HelpInsuranceScreen screen;

	public HelpInsuranceFactory(final HelpInsuranceScreen screen) {
		this.screen = screen;
	}

	public static HelpInsuranceView provideHelpInsurance(final HelpInsuranceScreen screen) {
		return Preconditions.checkNotNullFromProvides(screen.getView());
	}

	@Override
	public HelpInsuranceView get() {
		return provideHelpInsurance(screen);
	}
}
