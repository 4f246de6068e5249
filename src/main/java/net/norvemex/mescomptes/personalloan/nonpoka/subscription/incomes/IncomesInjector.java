/*
 * One static setter assigns a FieldsActions controller directly to a field of
 * PersonalLoanNonPokaStepIncomesFragment, with no null check.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes;

import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsActions;

public final class IncomesInjector {
    public static void injectController(PersonalLoanNonPokaStepIncomesFragment target, FieldsActions controller) {
        target.controller = controller;
    }
}
