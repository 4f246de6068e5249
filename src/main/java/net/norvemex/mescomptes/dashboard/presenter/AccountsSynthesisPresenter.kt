/*
 * Turns a synthesis widget's per-family asset and credit totals into the display model for the
 * dashboard's accounts synthesis card. createDisplayModel sums each map for the headline totals.
 * It then passes each map, with its absolute-value total, to buildSynthesisItems, which gives
 * every family a weight, a color and a bullet. The saving-hub and aggregation flags combine the
 * session segment, feature flags and the two interactors.
 */
package net.norvemex.mescomptes.dashboard.presenter

import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.entity.widget.SynthesisWidget
import fr.lorveto.core.interactors.hubsavings.division.DivisionAccountsInteractor
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.SynthesisWidgetDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.SynthesisWidgetDisplayModel.AccountFamilyListDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.SynthesisWidgetDisplayModel.AccountFamilyListDisplayModel.AccountFamilyDisplayModel
import net.norvemex.mescomptes.main.ThemeResolver

class AccountsSynthesisPresenter constructor(
    private val themePicker: ThemeResolver,
    private val sessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper,
    private val savingsInteractor: DivisionAccountsInteractor,
    private val accountListDetailInteractor: AccountsInteractor
) : WidgetPresenter<SynthesisWidget>(SynthesisWidget::class.java) {

    /**
     * Produces one line per family, in the map's key order, keeping the signed amount for display.
     * For a non-zero amount, the weight is the family's absolute share of categorySum. Example:
     * {A: 150, B: -50} with categorySum 200 gives weights 0.75 and 0.25.
     */
    private fun buildSynthesisItems(
        sumAccountsByFamily: Map<Family, BigDecimal>,
        categorySum: BigDecimal
    ): List<AccountFamilyDisplayModel> {
        val accountList = mutableListOf<AccountFamilyDisplayModel>()

        if (sumAccountsByFamily.isEmpty()) {
            return accountList
        }

        for (family in sumAccountsByFamily.keys) {
            val amount = sumAccountsByFamily[family] ?: break

            // A zero amount gets a weight of 1/|categorySum| instead of 0, or 0 when categorySum
            // is zero. For example, a categorySum of 200 gives 0.005, so the family still gets a
            // small visible share.
            val weight = if (amount.abs() compareTo BigDecimal.ZERO == 0) {
                if (categorySum.signum() == 0) 0F else 1F / categorySum.abs().toFloat()
            } else {
                amount.abs().toFloat() / categorySum.abs().toFloat()
            }

            // Color and bullet are looked up by family id, so families that share an id get the
            // same look.
            val color = themePicker.accountColor(family.id)
            val bullet = themePicker.accountBullet(family.id)
            val label = family.label
            accountList += AccountFamilyListDisplayModel.AccountFamilyDisplayModel(
                bullet = bullet,
                color = color,
                name = label,
                amount = amount,
                weight = weight
            )
        }
        return accountList
    }

    /**
     * Assets are totalled with their signs. Credits are totalled with their signs and then made
     * positive, so credits {-300, 100} show 200, while the family lines are weighted against
     * sumAbsolute, which gives 400 here.
     */
    override fun createDisplayModel(widget: SynthesisWidget): SynthesisWidgetDisplayModel? {
        val segment = sessionRepository.segment
        // The && chains stop early. hasSavingsAccounts is called only for a non-PRO segment whose
        // SAVING_HUB state is not HIDDEN. hasAggregation is called only when AGGREGATION is
        // enabled and the segment is not PRO. isHubEnabled reads SAVING_HUB separately through
        // isEnabled.
        return SynthesisWidgetDisplayModel(
            title = "Synthese de comptes",
            totalAssets = widget.assets.values.sum(),
            totalCredits = widget.credits.values.sum().abs(),
            assetFamilyLines = AccountFamilyListDisplayModel.create(
                buildSynthesisItems(
                    widget.assets,
                    widget.assets.values.sumAbsolute()
                )
            ),
            creditFamilyLines = AccountFamilyListDisplayModel.create(
                buildSynthesisItems(
                    widget.credits,
                    widget.credits.values.sumAbsolute()
                )
            ),
            segment = segment,
            showSavingHub = segment != ProfileType.PRO
                    && featureFlipper.resolveState(FeatureFlag.SAVING_HUB) != FeatureState.HIDDEN
                    && savingsInteractor.hasSavingsAccounts(),
            isHubEnabled = featureFlipper.isEnabled(FeatureFlag.SAVING_HUB),
            isAggregationHighlighted = featureFlipper.isEnabled(FeatureFlag.AGGREGATION)
                    && segment != ProfileType.PRO
                    && accountListDetailInteractor.hasAggregation().not()
        )
    }

    /**
     * reduce throws on an empty collection, hence the ZERO branch. After the first step the
     * accumulator is already non-negative, so the result is the sum of absolute values: [3, -2,
     * -5] gives 10.
     */
    private fun Collection<BigDecimal>.sumAbsolute() =
        if (this.isEmpty()) BigDecimal.ZERO
        else this.reduce { acc, value -> acc.abs() + value.abs() }

    /**
     * Signed counterpart of sumAbsolute with the same empty guard: [3, -2, -5] gives -4.
     */
    private fun Collection<BigDecimal>.sum() =
        if (this.isEmpty()) BigDecimal.ZERO
        else this.reduce { acc, value -> acc + value }
}
