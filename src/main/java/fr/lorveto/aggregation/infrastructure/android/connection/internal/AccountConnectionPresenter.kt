/*
 * Presenter for linking an internal account by agency and account number. connectToBank unlinks
 * any existing account, then builds two numeric fields and publishes them through the base
 * presenter, while the other callbacks toggle view elements from the typed values. The bank label
 * and subtitle come from string resources, with the bank name chosen by id. A BnpNetworkException
 * is mapped through the error mapper and shown on the view rather than thrown.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal

import android.content.res.Resources
import android.text.InputType.TYPE_CLASS_NUMBER
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper
import fr.lorveto.aggregation.infrastructure.android.connection.BaseConnectionPresenter
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionView
import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.FieldDisplayModel
import fr.lorveto.aggregation.interactor.connection.internal.InternalAccountInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

class AccountConnectionPresenter(view: ConnectionView,
                                          private val interactor: InternalAccountInteractor,
                                          resources: Resources,
                                          currentAppName: String,
                                          errorPresenter: AggregationErrorMapper) : BaseConnectionPresenter(view, resources, currentAppName, errorPresenter) {

    private var inProgress = false

    override fun onConnectionRequested(agencyNumber: String, accountNumber: String, complementary: Map<String, String>?) {
        // The also block runs after both the success path and the caught error, so the
        // complementary section ends hidden either way; any other exception skips it and
        // propagates.
        return try {
            view.setComplementaryVisible(true)
            interactor.linkAccount(agencyNumber, accountNumber)
            view.hideLoader()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.mapError(exception))
        }.also { view.setComplementaryVisible(false) }
    }

    override fun onCredentialsSubmitted(agencyNumber: String, accountNumber: String, complementaryField: String) {
        // Agency numbers have 5 digits, account numbers 11
        val isComplete = agencyNumber.length == 5 && accountNumber.length == 11
        // Progress shows only when both lengths match exactly: "12345" with "12345678901" gives
        // true, while a 4-digit agency gives false.
        view.setProgressVisible(isComplete)
    }

    override fun onRedirectUrlReceived(agencyNumber: String) {
        view.setSubmitEnabled(agencyNumber.isNotEmpty() && agencyNumber.length != 5)
    }

    override fun getBankLabel(id: String): String =
            resources.getString(AggregationStrings.connectionFormat, determineName(id), currentAppName)

    /**
     * If unlinkAccount throws, neither field is rebuilt or published and only the mapped error is
     * shown.
     */
    override fun connectToBank(bankId: String) {
        try {
            interactor.unlinkAccount()

            val agencyNumberLabel = resources.getString(AggregationStrings.agencyNumberLabel)
            // The last argument here, 5, and the 11 for the account field match the lengths
            // onCredentialsSubmitted checks.
            loginFieldViewModel = FieldDisplayModel.InternalAccountDisplayModel(TYPE_CLASS_NUMBER, agencyNumberLabel, "", null, 5)

            val accountNumberLabel = resources.getString(AggregationStrings.internalAccountNumberLabel)
            passwordFieldViewModel = FieldDisplayModel.InternalAccountDisplayModel(TYPE_CLASS_NUMBER, accountNumberLabel, "", null, 11)

            // Called only after both field models are assigned, so both are set when the fields
            // are published.
            publishFields()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.mapError(exception))
        }
    }

    override fun onBankDetailsRequested(accountNumber: String) {
        view.setPasswordVisible(accountNumber.isNotEmpty() && accountNumber.length != 11)
    }

    /**
     * Only "BNP" and "HB" map to names; any other id yields an empty string, which then goes into
     * the label and subtitle formats.
     */
    private fun determineName(id: String): String =
            when (id) {
                "BNP" -> resources.getString(AggregationStrings.bnpBankName)
                "HB" -> resources.getString(AggregationStrings.hbBankName)
                else -> ""
            }

    override fun getBankSubtitle(id: String): String =
            resources.getString(AggregationStrings.bankSubtitleFormat, determineName(id))

    override fun hasComplementaryFields() = inProgress

    override fun getRedirectMessage(): String = resources.getString(AggregationStrings.bankingInformations)
}
