/*
 * The data model for contract rows, which is either a titled text row or a titled list of entries
 * that each carry details.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential

sealed class ContractInfoItem {
    data class Simple(val title: String, val content: String) : ContractInfoItem()
    data class DetailedList(val title: String, val detailList: List<ContentWithDetails>) :
        ContractInfoItem() {

        data class ContentWithDetails(val content: String, val details: String)
    }
}
