/*
 * Writes the given card selector controller straight into the card selection fragment's controller
 * field, replacing whatever value it held before.
 */
package net.norvemex.mescomptes.smartcontestation.cardselection;

import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorController;

public final class CardSelectionInjector {
	public static void injectController(SmartContestationStep1CardSelectionFragment controller, CreditCardSelectorController creditCardSelectorController) {
		controller.controller = creditCardSelectorController;
	}
}
