package fr.lorveto.android.common.rib

import fr.lorveto.android.common.rib.viewmodel.RibField

/**
 * Actions the RIB screen can ask for; each works on one account id.
 */
interface RibView {

    /**
     * Loads whe RIB data associated to an account
     *
     * @param accountId the account ID for which the RIB is retrieved
     */
    fun loadRibDetails(accountId: String)

    /**
     * Shows the RIB PDF to user
     *
     * @param accountId the account ID for which the RIB PDF is retrieved
     */
    fun showRibPdf(accountId: String)

    /**
     * Copies a specific text field to Android clipboard
     *
     * @param accountId the account ID from which the data is copied
     * @param textToCopy specifies which RIB field to copy
     */
    fun copyRibField(accountId: String, textToCopy: RibField)

    /**
     * Downloads the RIB PDF
     * @param accountId the account ID for which the RIB PDF is loaded
     */
    fun downloadRibPdf(accountId: String)
}
