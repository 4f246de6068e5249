/*
 * Builds the ordered quick-action list for one account by passing it through QuickActionsBuilder
 * with the shared filters, the account's owner type and feature switches. The order of the addIf
 * calls fixes the order of the result. Aggregated owners do not get TRANSFER or
 * SHOW_ACCOUNT_SPECIFICATIONS. They get CATEGORIZE_OPERATION only through the exception path.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.comptes.entity.home.QuickAction
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.features.FeatureFlag
import fr.lorveto.shared.entity.features.FeatureFlags
import fr.lorveto.shared.featureflipper.FeatureFlag as Feature
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class AccountQuickActions(
    private val featureFlipper: FeatureFlipper
) : QuickActionFilters() {

    override fun listHomeEntries(account: RawAccount): List<QuickAction> {
        // Excludes insurance-like families. A LIFE_INSURANCE account, for example, gets none of
        // ORDER, MODIFY_ACCOUNT_NAME, SEARCH, CATEGORIZE_OPERATION or CHECK_OPERATION.
        val notInsuranceFilter = { acc: RawAccount -> !QuickActionFilters.insuranceTypeCodes.contains(acc.family.id) }
        val builder = QuickActionsBuilder(account)
        if (account.owner.type != Civility.AGGREGATION) {
            builder.addIf(QuickAction.TRANSFER, QuickActionFilters.categoryFilter)
        }
        builder.addIf(QuickAction.RIB, QuickActionFilters.typeIs101Filter)
            .addIf(QuickAction.ORDER_CHECKBOOK, QuickActionFilters.typeIs101Filter)
            .addIf(QuickAction.ORDER, notInsuranceFilter)
            .addIf(QuickAction.MODIFY_ACCOUNT_NAME, notInsuranceFilter)
            .addIf(QuickAction.SEARCH, notInsuranceFilter)
        try {
            // CATEGORIZE_OPERATION needs ROP_DEGRADE off, a non-aggregated owner, and either
            // isIndicatorEnabled false or both PFM flags on.
            if ((!account.isIndicatorEnabled || isPfmEnabled())
                && !FeatureFlags.isEnabled(FeatureFlag.ROP_DEGRADE)
                    && account.owner.type != Civility.AGGREGATION
            ) {
                builder.addIf(QuickAction.CATEGORIZE_OPERATION, notInsuranceFilter)
            }
            if (!FeatureFlags.isEnabled(FeatureFlag.ROP_DEGRADE)) {
                builder.addIf(QuickAction.CHECK_OPERATION, notInsuranceFilter)
            }
            if (account.owner.type != Civility.AGGREGATION) {
                builder.addIf(QuickAction.SHOW_ACCOUNT_SPECIFICATIONS, QuickActionFilters.excludedFilter)
            }
        } catch (e: SessionStore.SessionException) {
            builder.addIf(QuickAction.CATEGORIZE_OPERATION, notInsuranceFilter)
        }
        return builder.build()
    }

    /**
     * Both NEW_PFM and PFM_URL must be enabled.
     */
    private fun isPfmEnabled() = featureFlipper.isEnabled(Feature.NEW_PFM) && featureFlipper.isEnabled(Feature.PFM_URL)
}
