/*
 * Hands the accepted values straight to SaveView, with no filtering, sorting or copying here.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.save

import fr.lorveto.beneficiaries.modification.domain.AcceptedValue

class SaveResultPresenter(
    private val view: SaveView
) {

    fun presentAcceptedValues(acceptedValues: List<AcceptedValue>) {
        view.displayAcceptedValues(acceptedValues)
    }

}
