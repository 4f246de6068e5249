/*
 * Display contract that the prestep presenter drives: an empty state, segment headers, complaint
 * destinations and agency contacts.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

interface PrestepView {

    fun showEmpty()

    fun showDefaultSegment()

    fun showProSegment()

    fun showComplaintForm()

    fun showComplaintHelp()

    /**
     * The presenter sets hasSeveralAgencies when the list has two or more entries.
     */
    fun showAgencies(agencies: List<AgencyContactViewModel>, hasSeveralAgencies : Boolean)

    /**
     * MVP AgencyContact ViewModel
     */
    data class AgencyContactViewModel(
        val label: String,
        val address: String
    )


}
