/*
 * Supplies a validation input through one method that takes no arguments.
 */
package fr.lorveto.beneficiaries.add.common.interactor

import fr.lorveto.beneficiaries.add.common.domain.ValidationInput

interface DraftProvider {

    fun provideInput(): ValidationInput
}
