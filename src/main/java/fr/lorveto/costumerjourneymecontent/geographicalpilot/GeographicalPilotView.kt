/*
 * Display operations that PilotAvailabilityPresenter chooses among to show, hide or disable the
 * CjMecontent entry, depending on availability and segment.
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot

import fr.lorveto.shared.error.ErrorDisplayModel

interface GeographicalPilotView {
    fun showCustomerTypeSelection(isPart: Boolean)

    fun displayCjMecontentForBpf()

    fun hideCjMecontent()

    fun displayCjMecontentDisabled(error: ErrorDisplayModel)
}
