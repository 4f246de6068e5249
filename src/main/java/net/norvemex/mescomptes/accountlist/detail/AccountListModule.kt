/*
 * Builds the account list's presenter and tab type resolver from dependencies passed in by the
 * caller. It also exposes the two detail views and the banner view it was constructed with as
 * public properties.
 */
package net.norvemex.mescomptes.accountlist.detail

import android.content.res.Resources
import fr.lorveto.android.common.accountlist.OwnerNameFormatter
import fr.lorveto.celebrus.udc.infrastructure.BannerView
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.main.ThemeResolver

class AccountListModule (
    val accountListDetailView: AccountListDetailView,
    val aggregationAccountListDetailView: AggregationAccountListDetailView,
    val celebrusUdcView: BannerView
) {
    fun createAccountListPresenter(
        view: AccountListDetailView,
        aggregationView: AggregationAccountListDetailView,
        detailInteractor: AccountsInteractor,
        resources: Resources,
        errorPresenter: ErrorProvider,
        currencyFormatter: CurrencyFormatter,
        themePicker: ThemeResolver,
        accountNumberFormatter: MaskedNumberFormatter,
        dateFormatter: DateFormatter,
        helper: AccountLabelResolver,
        sessionRepository: SessionStore
    ): AccountListPresenter {
        // Each argument is passed through in the order the presenter's constructor takes it. The
        // exception is the owner name formatter, which is created here from the same Resources, so
        // each call makes a new one.
        return AccountListPresenter(
            view,
            aggregationView,
            detailInteractor,
            resources,
            errorPresenter,
            currencyFormatter,
            OwnerNameFormatter(resources),
            themePicker,
            accountNumberFormatter,
            dateFormatter,
            helper,
            sessionRepository
        )
    }


    /**
     * The parameters arrive as interactor then flipper, but the resolver takes the flipper first,
     * so the order is swapped here.
     */
    fun createAccountTabTypeResolver(interactor: AccountsInteractor, featureFlipper: FeatureFlipper) =
        AccountTabTypeResolver(featureFlipper, interactor)

}
