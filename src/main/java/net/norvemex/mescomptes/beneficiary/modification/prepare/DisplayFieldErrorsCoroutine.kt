/*
 * Shows field errors on the form and triggers a general fallback when any error has no matching
 * displayed field.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.errors.infrastructure.BeneficiaryFieldInputErrorDisplayModel

fun BeneficiaryPrepareModificationActivity.DisplayFieldErrorsCoroutine(fieldErrors:
List<BeneficiaryFieldInputErrorDisplayModel>) {
    var displayFallBack = false

    // Every error is checked, even after a miss, and an empty list never triggers the fallback.
    fieldErrors.forEach {
        if (!BeneficiaryPrepareModificationActivity.checkDisplayedField(this, it)) {
            displayFallBack = true
        }
    }

    // The fallback runs at most once; for example, two misses among three errors still give one
    // call.
    if (displayFallBack) {
        BeneficiaryPrepareModificationActivity.forwardFieldsErrorFallback(this)
    }
}
