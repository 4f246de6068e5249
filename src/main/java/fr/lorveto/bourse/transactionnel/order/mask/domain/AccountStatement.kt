/*
 * Holds a securities account's details together with the places where it can trade, and tracks the
 * user's choices through mutable selected flags. Order types and validities are always looked up
 * under the currently selected negotiation place. So selectNegotiationPlace must run first, and a
 * later change of place also changes which choices the getters report. The default lookups are
 * separate: they follow the default flags of the default place, not the current selection.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

class AccountStatement(
        val accountStatementInformation: AccountStatementInformation,
        var negotiationPlaces: List<NegotiationPlace>
) {

    /**
     * Worked out again on each read, so this always reflects the latest selection. It is null when
     * no place is selected.
     */
    val orderTypes: List<OrderType>?
        get() = findSelectedNegotiationPlace()?.orderTypes

    val validities: List<Validity>?
        get() = findSelectedNegotiationPlace()?.validities

    val selectedOrderTypeCode: String?
        get() = findSelectedOrderType()?.orderTypeLabel

    fun findSelectedOrderType() =
            findSelectedNegotiationPlace()?.orderTypes?.firstOrNull { it.selected }

    val selectedValidityCode: String?
        get() = findSelectedValidity()?.expirationTypeLabel

    fun findSelectedValidity() =
            findSelectedNegotiationPlace()?.validities?.firstOrNull { it.selected }

    fun findSelectedNegotiationPlace() = negotiationPlaces.firstOrNull { it.selected }

    fun findDefaultNegotiationPlace() = negotiationPlaces.firstOrNull { it.defaultStockExchange }

    fun findDefaultOrderType() = findDefaultNegotiationPlace()?.orderTypes?.firstOrNull { it.defaultOrderType }

    fun findDefaultValidity() = findDefaultNegotiationPlace()?.validities?.firstOrNull { it.defaultValidity }

    /**
     * Looks at the selected place's validity whose expirationType is "MON" and returns its
     * expirationDate, not an identifier. It is null if there is no such validity.
     */
    fun findMondayValidityId() =
            findSelectedNegotiationPlace()?.validities?.firstOrNull { it.expirationType == "MON" }?.expirationDate

    fun selectNegotiationPlace(selectedNegotiationPlace: String) {
        // Sets the flag on every place, so an unknown name leaves no place selected. If two places
        // share the name, both get selected, and the lookups above then use the first.
        negotiationPlaces.forEach {
            it.selected = selectedNegotiationPlace == it.stockExchangeName
        }
    }

    /**
     * The result is Unit?, which is null when no place is selected, and then nothing changes.
     */
    fun selectOrderType(selectedOrderType: String) =
        findSelectedNegotiationPlace()?.orderTypes?.forEach {
            it.selected = selectedOrderType == it.orderTypeLabel
        }

    fun selectValidity(selectedValidity: String) =
        findSelectedNegotiationPlace()?.validities?.forEach {
            it.selected = selectedValidity == it.expirationTypeLabel
        }

    /**
     * negotiationPlaces is a var, so reassigning it changes equality and the hash code. An
     * instance kept in a hash-based collection must not have it reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountStatement) return false

        if (accountStatementInformation != other.accountStatementInformation) return false
        if (negotiationPlaces != other.negotiationPlaces) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountStatementInformation.hashCode()
        result = 31 * result + negotiationPlaces.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountStatement(accountStatementInformation=$accountStatementInformation, negotiationPlaces=$negotiationPlaces)"
    }
}
