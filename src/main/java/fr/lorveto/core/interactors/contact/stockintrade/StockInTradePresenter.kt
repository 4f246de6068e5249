/*
 * Views that StockInTradeInteractor chooses between by retail type, one per branch of its update
 * methods.
 */
package fr.lorveto.core.interactors.contact.stockintrade

import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.core.entity.contact.RetailAdvisor

interface StockInTradePresenter {
    fun showAdvisor(advisor: FullAdvisor)
    fun showRetailId(retailId: String?)
    fun showEmptySharing(advisor: FullAdvisor)
    fun showDedicatedAdvisor(advisor: FullAdvisor)
    fun showSharedAdvisors(advisor: FullAdvisor, advisers: List<RetailAdvisor>)
    fun showOnlineAgencyAdvisor(advisor: FullAdvisor)
    /**
     * In updateAdvisorSharing, onlineAgencyId receives the advisor's agency.
     */
    fun showSingleSharedAdvisor(onlineAgencyId: String?, advisor: RetailAdvisor)
    fun showDedicatedOnlineAgency(advisor: FullAdvisor)
    fun showDedicatedAdvisorAlt(advisor: FullAdvisor)
}
