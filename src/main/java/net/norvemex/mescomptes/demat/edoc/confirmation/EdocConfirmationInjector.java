/*
 * Stores the given EdocConfirmationInteractorBridge in the activity's
 * kycEdocConfirmationController field by direct assignment, with no null check.
 */
package net.norvemex.mescomptes.demat.edoc.confirmation;

import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationInteractorBridge;

public final class EdocConfirmationInjector {

	public static void injectConfirmationPresenter(final EdocConfirmationActivity instance,
			final EdocConfirmationInteractorBridge confirmationPresenter) {
		instance.kycEdocConfirmationController = confirmationPresenter;
	}
}
