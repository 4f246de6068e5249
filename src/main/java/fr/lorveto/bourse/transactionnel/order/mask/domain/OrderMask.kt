/*
 * Gathers the data an order entry form needs for one security and turns its account statements
 * into display lines. OrderMask is itself one OrderMaskState case, and the warning state wraps it.
 * lines is rebuilt from accountStatements on every read.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

data class OrderMask(
    val orderReference: String,
    val orderTypePossibility: AssetType,
    val numberOfDecimals: Int,
    val accountStatements: List<AccountStatement>,
    val messageDisclaimers: List<String>,
    val securityClass: String,
    val limitUnitType: String,
    val market: String,
    val unitType: String,
    val warrantId: Boolean,
    val warrantNoticeDate: Long?,
    val securityCode: String,
    val cifConventionUrl: String?,
    val diciConvention: DiciPdf?,
    val priipsConventionUrl: String?
): OrderMaskState() {

    /**
     * Each statement gives one line. WithDetail reads only the first availability and the first
     * negotiation place, so later entries are ignored and an empty negotiationPlaces list throws
     * NoSuchElementException.
     */
    val lines: List<PreparedAccountStatement> get() {
        return accountStatements.map { accountStatement ->
            if (accountStatement.accountStatementInformation.availabilities.isEmpty()) {
                PreparedAccountStatement.WithoutDetail(
                    label = accountStatement.accountStatementInformation.securityAccountName,
                    number = accountStatement.accountStatementInformation.securityAccountNumber
                )
            } else {
                PreparedAccountStatement.WithDetail(
                    label = accountStatement.accountStatementInformation.securityAccountName,
                    number = accountStatement.accountStatementInformation.securityAccountNumber,
                    cashAvailability = accountStatement.accountStatementInformation.availabilities.first().buyingPower,
                    cashAvailabilityCurrency = accountStatement.accountStatementInformation.availabilities.first().cashAccountCurrency,
                    quantityAvailability = accountStatement.negotiationPlaces.first().securityQuantitySellPossible,
                )
            }
        }
    }

    /**
     * Returns the first statement whose account is flagged defaultSecurityAccount, or null when
     * none is, including when the list is empty.
     */
    fun findBlockingStatement(): AccountStatement? {
        return accountStatements.firstOrNull { it.accountStatementInformation.defaultSecurityAccount }
    }
}
