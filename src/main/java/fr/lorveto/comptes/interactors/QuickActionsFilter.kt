/*
 * Transform for accountDataWithoutOrderCheckbook. It returns a new list with every ORDER_CHECKBOOK
 * removed and the order kept, e.g. [TRANSFER, ORDER_CHECKBOOK, RIB] becomes [TRANSFER, RIB].
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.comptes.entity.home.QuickAction

object QuickActionsFilter : (List<QuickAction>)->List<QuickAction> {

    override fun invoke(quickActions: List<QuickAction>) : List<QuickAction> {
        val listAmputed = ArrayList<QuickAction>()
        for( h in quickActions ){
            if( h != QuickAction.ORDER_CHECKBOOK ) listAmputed.add(h)
        }
        return listAmputed
    }
}
