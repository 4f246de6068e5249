/*
 * Exposes one method with no arguments that returns a validation input for submission.
 */
package fr.lorveto.beneficiaries.add.common.interactor

import fr.lorveto.beneficiaries.add.common.domain.ValidationInput

interface SubmissionProvider {

    fun provideInput(): ValidationInput
}
