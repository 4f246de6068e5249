/*
 * Groups the service items with an optional original support label and a list of target support
 * models. Equality and copy come from the data class.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

import fr.lorveto.android.common.ui.displaymodel.ServiceDisplayItem

data class FinancialServicesDisplayModel(
    val financialServicesDataList: List<ServiceDisplayItem>,
    val originalSupport: String?,
    val targetSupportDisplayModelList:
        List<TargetSupportDisplayModel>
) {
    /**
     * The key text is split over two string literals but joins into one
     * targetSupportDisplayModelList= entry. Nested lists print through their elements' own
     * toString.
     */
    override fun toString(): String {
        return "FinancialServicesDisplayModel(" +
                "financialServicesDataList=$financialServicesDataList, " +
                "originalSupport=$originalSupport, " +
                "targetSupportDisplayModelList" +
                "=$targetSupportDisplayModelList)"
    }
}
