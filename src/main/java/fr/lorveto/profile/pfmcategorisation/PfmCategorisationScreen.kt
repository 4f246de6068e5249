/*
 * Holds the view through which the PFM categorisation screen is driven.
 */
package fr.lorveto.profile.pfmcategorisation

import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationView

class PfmCategorisationScreen(val view: PfmCategorisationView)
