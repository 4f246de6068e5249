/*
 * Turns an AccountOwner into display text. The full and short names fill string-resource templates
 * with the owner's type label and names, then trim the edges. A title string resource is picked
 * from the owner's civility and minor flag.
 */
package fr.lorveto.android.common.accountlist

import android.content.res.Resources
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.StringResources
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility

class OwnerNameFormatter(private val resources: Resources) {

    fun formatFullName(owner: AccountOwner): String = resources
        .getString(StringResources.owner_full_name, owner.typeLabel, owner.firstName, owner.lastName)
        .trim { it <= ' ' }

    fun getTitleResource(owner: AccountOwner): Int {
        val isChild = owner.indicator.minor
        // MALE and FEMALE switch to their child title when the indicator marks the owner minor.
        // COUPLE ignores that flag, and any other civility gets the default title.
        return when (owner.type) {
            Civility.MALE -> if (isChild) AccountTitleStrings.owner_male_child else AccountTitleStrings.owner_male
            Civility.FEMALE -> if (isChild) AccountTitleStrings.owner_female_child else AccountTitleStrings.owner_female
            Civility.COUPLE -> AccountTitleStrings.owner_couple
            else -> AccountTitleStrings.owner_default
        }
    }

    fun formatShortName(owner: AccountOwner): String =
        resources.getString(StringResources.owner_short_name, owner.typeLabel, owner.lastName)
            .trim { it <= ' ' }
}
