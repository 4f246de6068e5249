/*
 * Turns raw account data into display text and logos: bank names and family labels come from
 * string resources, logos are drawable IDs, and two fixed family-ID lists group credits and
 * assets.
 */
package net.norvemex.mescomptes.accountlist.detail

import android.content.res.Resources
import fr.lorveto.shared.entity.account.RawAccount
import net.norvemex.mescomptes.R

class AccountLabelResolver(private val resources: Resources) {

    fun getBankName(rawAccount: RawAccount): String {
        // Only the two internal identifiers are localized; "internal id" shows the main bank name
        // only for agency-eligible owners, otherwise the secondary name. Other values pass through
        // unchanged.
        return when (rawAccount.owner.bankName) {
            "internal secondary id" -> resources.getString(R.string.other_bank_name)
            "internal id" -> if (rawAccount.owner.isAgencyEligible()) resources.getString(R.string.bank_name) else resources.getString(R.string.other_bank_name)
            else -> rawAccount.owner.bankName
        }
    }

    /**
     * Both IDs map to the credits label in getFamilyLabel.
     */
    fun getCreditFamilyIds() = listOf(8, 9)

    fun getAssetFamilyIds() = listOf(
        2,
        3,
        7,
        10
    )

    /**
     * Null or any ID outside 1–10 gives the other-account label; e.g. 3 yields available savings,
     * like 2.
     */
    fun getFamilyLabel(familyId: Int?): String {
        return when (familyId) {
            1 -> resources.getString(R.string.family_label_liquidity)
            2, 3 -> resources.getString(R.string.family_label_available_savings)
            4 -> resources.getString(R.string.family_label_securities)
            5 -> resources.getString(R.string.family_label_life_insurance)
            6 -> resources.getString(R.string.family_label_capitalization)
            7 -> resources.getString(R.string.family_label_retirement_savings)
            8, 9 -> resources.getString(R.string.family_label_credits)
            10 -> resources.getString(R.string.family_label_salarial_savings)
            else -> resources.getString(R.string.family_label_other_account)
        }
    }

    /**
     * Matches only raw identifiers, so pass owner.bankName rather than getBankName's output; other
     * names return 0.
     */
    fun getBankLogo(bankName: String): Int {
        return when(bankName) {
            "internal secondary id" -> R.drawable.ic_logo_hb
            "internal id" -> R.drawable.ic_logo_mc
            else -> 0
        }
    }
}
