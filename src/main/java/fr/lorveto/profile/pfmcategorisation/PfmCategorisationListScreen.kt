/*
 * Holds the list view that the PFM categorisation list screen renders through.
 */
package fr.lorveto.profile.pfmcategorisation

import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationListView

class PfmCategorisationListScreen(val view: PfmCategorisationListView)
