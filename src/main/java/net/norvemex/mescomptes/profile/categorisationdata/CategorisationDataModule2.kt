/*
 * Supplies the offers-specific pieces that configure the shared categorisation data screen: a
 * presenter factory, a fixed dashboard part id and the fixed category code "01".
 */
package net.norvemex.mescomptes.profile.categorisationdata

import fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItem
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataPresenter
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataView

class CategorisationDataModule2 {

    companion object CategorisationDataModuleCompanion {
        private const val DASHBOARD_OFFERS_PART_MOBILE = "dashboard_co_mb_part_mobile"
        private const val OFFERS_CATEGORY_CODE = "01"
    }

    /**
     * Passes the in-memory read item on, so that after an update the presenter can reread the
     * current purpose texts.
     */
    fun createPresenter(view: CategorisationDataView, inMemoryCategorisationDataReadItem: InMemoryCategorisationDataReadItem): CategorisationDataPresenter{
        return CategorisationDataOffersPresenter(view, inMemoryCategorisationDataReadItem)
    }

    fun getDashboardPartId(): String {
        return DASHBOARD_OFFERS_PART_MOBILE
    }

    fun getCategoryCode(): String = OFFERS_CATEGORY_CODE
}
