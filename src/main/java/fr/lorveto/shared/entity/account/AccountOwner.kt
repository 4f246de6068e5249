/*
 * Holds one account holder's identity, civility label, indicators, agency and bank name, and
 * derives two facts from them: which bank source the owner belongs to, by comparing bankName with
 * the two internal constants, and whether the agency may be served, by checking it against a fixed
 * exclusion list.
 */
package fr.lorveto.shared.entity.account

data class AccountOwner(val id: String,
                        val type: Civility,
                        val typeLabel: String,
                        val firstName: String,
                        val lastName: String,
                        val indicator: OwnerIndicator,
                        val agency: String = "",
                        val bankName: String = "internal id") {

    /** The bank key the lists group by: "internal id", "internal secondary id" or an aggregated bank's name. */
    val bankId: String
        get() = bankName

    /** Where the owner's accounts come from: this bank, its secondary brand, or an aggregated bank. */
    val connectionCount: ConnectionCount
        get() = ConnectionCount(
            isSecondary = bankName == INTERNAL_SECONDARY_ID,
            isAggregated = bankName != INTERNAL_ID && bankName != INTERNAL_SECONDARY_ID
        )

    /**
     * Example: bankName "internal secondary id" gives isSecondary true and isAggregated false; any
     * name other than the two constants gives isAggregated true.
     */
    data class ConnectionCount(val isSecondary: Boolean, val isAggregated: Boolean)

    companion object {
        const val INTERNAL_ID = "internal id"
        const val INTERNAL_SECONDARY_ID = "internal secondary id"

        private val EXCLUDED_AGENCIES: List<String> = listOf(
                "03101",
                "03102",
                "03103",
                "03106",
                "03107",
                "03108",
                "03109",
                "03183",
                "HELLO BANK"
        )

        // A null agency is ineligible; otherwise any case-insensitive substring match rejects it,
        // so "hello bank paris" or "X03183" fails.
        fun isEligibleAgency(agency: String?): Boolean {
            if (agency == null) return false
            EXCLUDED_AGENCIES.forEach { excludedAgency ->
                if (agency.contains(excludedAgency, ignoreCase = true)) {
                    return false
                }
            }
            return true
        }
    }

    fun isAgencyEligible(): Boolean = isEligibleAgency(agency)
}
