package net.norvemex.mescomptes.hubsavings.division

/**
 * Saving divisionController interface
 */
interface DivisionActions {

    /**
     * Ids are SavingsType ids passed to SavingsType.fromId.
     */
    fun openDivision(id: Int)

    fun removeDivision(id: Int)

    /**
     * Set a owner name
     */
    fun setOwnerName(id: Int, ownerName: String)

    /**
     * Set the enable of a divisionController
     */
    fun setDivisionChecked(checked: Boolean, id: Int)

    /**
     * Select a account
     */
    fun selectAccount(accountId: String)

    fun hideDivision(id: Int)

    fun showDivision(id: Int)
}
