/*
 * Turns an account widget into a dashboard display model that combines an account header model, a
 * routing model and an optional overdraft-facilities label. createDisplayModel passes the widget's
 * account to the two injected mappers. formatOverdraftFacilities then uses the session segment,
 * the account family and a feature flag to decide whether the overdraft amount is shown.
 */
package net.norvemex.mescomptes.dashboard.presenter

import java.math.BigDecimal
import javax.inject.Inject
import fr.lorveto.android.common.specification.AccountDisplayMapper
import fr.lorveto.core.entity.widget.AccountWidget
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.accountlist.AccountDisplayMapper as AccountRouterPresenter
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel

class AccountWidgetPresenter @Inject constructor(
        private val accountSpecificationHeaderPresenter: AccountDisplayMapper,
        private val accountRouterPresenter: AccountRouterPresenter,
        private val sessionRepository: SessionStore,
        private val currencyFormatter: CurrencyFormatter,
        private val featureFlipper: FeatureFlipper) :
    WidgetPresenter<AccountWidget>(AccountWidget::class.java) {

    public override fun createDisplayModel(widget: AccountWidget): DashboardWidgetDisplayModel {
        val accountWithFamily = widget.account
        // The header model needs both the account with its family and the widget's account
        // specification. The routing model needs only the inner account data.
        val accountInfoDisplayModel = accountSpecificationHeaderPresenter.buildAccountDisplayModel(accountWithFamily, widget.accountSpecification)
        val accountRouterDisplayModel = accountRouterPresenter.toDisplayModel(accountWithFamily.account.data)
        val overdraftFacilities = formatOverdraftFacilities(accountWithFamily.family, widget.overdraftFacilities)

        return DashboardWidgetDisplayModel.AccountWidgetDisplayModel(
                title = "",
                accountInfoDisplayModel = accountInfoDisplayModel,
                accountRouterDisplayModel = accountRouterDisplayModel,
                overdraftFacilities = overdraftFacilities)
    }

    /**
     * Returns null unless all four checks pass. Because && short-circuits, the feature flag is
     * queried only after the segment, family and amount checks succeed.
     */
    fun formatOverdraftFacilities(familyId: AccountKind, overdraftFacilities: BigDecimal?): String? {
        return if (sessionRepository.segment != ProfileType.PRO &&
                familyId.id == AccountKind.LIQUIDITY.id &&
                overdraftFacilities != null &&
                featureFlipper.isEnabled(FeatureFlag.OVERDRAFT_FACILITIES)) {
            currencyFormatter.formatCurrency(overdraftFacilities)
        } else null

    }

}
