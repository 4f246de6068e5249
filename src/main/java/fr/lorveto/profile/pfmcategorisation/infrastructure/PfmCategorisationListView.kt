/*
 * Contract the list screen implements: show an empty state, or show the activation flag.
 */
package fr.lorveto.profile.pfmcategorisation.infrastructure

interface PfmCategorisationListView {

    fun showEmptyState()

    fun setPfmActivated(pfmIsActivated: Boolean)
}
