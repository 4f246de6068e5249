/*
 * Callbacks a save screen implements to show accepted values and the end of a save.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.save

import fr.lorveto.beneficiaries.modification.domain.AcceptedValue

interface SaveView {

    fun displayAcceptedValues(acceptedValues: List<AcceptedValue>)

    fun displaySaveComplete()

}
