/*
 * Declares injection entry points for a search-partners list activity and a universe-details
 * partners view controller, and two of its methods take that same controller type.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.search

import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsPartnersViewController

interface SearchPartnersFragment {
    fun inject(activity: CashbackSearchPartnersListActivity)

    fun injectUniversityDetailsView(view: net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsPartnersViewController)
    fun inject(viewController: CashbackUniverseDetailsPartnersViewController)
}
