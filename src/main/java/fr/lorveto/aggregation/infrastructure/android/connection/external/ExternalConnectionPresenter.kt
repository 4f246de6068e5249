/*
 * Drives the credentials form for an external bank identified by bankId. connectToBank loads the
 * bank's field description through BankInfoService, converts the login, password and optional
 * complementary fields with the inherited toFieldModel, and publishes them. On submission, the
 * input is checked against the regexes from that same description. onConnectionRequested starts
 * the connection with a merged parameter map and routes the result to a message, a cleared form or
 * extra fields. Each network exception from these calls is caught here and either mapped to a view
 * error or turned into an empty message or an invalid form.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external

import android.content.res.Resources
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.entity.ExternalBankField
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper
import fr.lorveto.aggregation.infrastructure.android.connection.BaseConnectionPresenter
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionView
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsMapper
import fr.lorveto.aggregation.interactor.connection.external.ExternalConnectionInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.Locale

class ExternalConnectionPresenter(
        view: ConnectionView,
        private val complementaryFieldsInteractor: BankInfoService,
        private val connectionInteractor: ExternalConnectionInteractor,
        private val bankId: String,
        private val website: String?,
        resources: Resources,
        currentAppName: String,
        errorPresenter: AggregationErrorMapper
) : BaseConnectionPresenter(view, resources, currentAppName, errorPresenter) {

    override fun hasComplementaryFields() = true

    override fun onCredentialsSubmitted(agencyNumber: String, accountNumber: String, complementaryField: String) {
        // The default-hint check runs before validation, so a submission equal to both default
        // hints calls view.onConnectionFinished first.
        warnIfDefaultCredentials(agencyNumber, accountNumber)
        // The view receives true only when every field passes isFormValid; an empty agency number,
        // for example, passes false.
        view.setProgressVisible(isFormValid(agencyNumber, accountNumber, complementaryField))
    }

    override fun onRedirectUrlReceived(accountNumber: String) {
    }

    /**
     * A network failure while fetching the bank yields an empty string. Otherwise the bank name is
     * upper-cased with French locale rules and formatted into the redirect message resource.
     */
    override fun getRedirectMessage(): String = try {
        val bankInfo = complementaryFieldsInteractor.getBankInfo(bankId)

        resources.getString(
                AggregationStrings.externalBankRedirectMessage,
                bankInfo.name.uppercase(Locale.FRANCE)
        )
    } catch (exception: BnpNetworkException) {
        ""
    }

    /**
     * The id parameter is ignored: every external bank gets the same label, built from the generic
     * other-bank name and the current app name.
     */
    override fun getBankLabel(id: String): String {
        return resources.getString(AggregationStrings.otherBankLabel, resources.getString(AggregationStrings.otherBankName), currentAppName)
    }

    override fun getBankSubtitle(id: String): String = resources.getString(AggregationStrings.otherBankTitle)

    override fun onBankDetailsRequested(agencyNumber: String) {
    }

    override fun connectToBank(bankId: String) {
        try {
            val bankInfo = complementaryFieldsInteractor.getBankInfo(bankId)
            val complementaryField = bankInfo.complementaryField
            // complementaryField is only overwritten when the bank defines one; otherwise its
            // previous value is kept.
            if (complementaryField != null) {
                this.complementaryField = toFieldModel(complementaryField)
            }

            loginFieldViewModel = toFieldModel(bankInfo.loginField)
            passwordFieldViewModel = toFieldModel(bankInfo.passwordField)

            // Fields are published only after the login and password models are set. A network
            // error skips publishing and shows the mapped error instead.
            publishFields()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.mapError(exception))
        }
    }

    /**
     * Fetches the bank description on every call and treats a network failure as an invalid form.
     */
    private fun isFormValid(agencyNumber: String, accountNumber: String, complementaryInformation: String) = try {
        val bankInfo = complementaryFieldsInteractor.getBankInfo(bankId)
        val complementaryField = bankInfo.complementaryField

        // The agency number is checked against loginField.regex and the account number against
        // passwordField.regex; all three checks must pass.
        matchesRegex(bankInfo.loginField.regex, agencyNumber) &&
                matchesRegex(bankInfo.passwordField.regex, accountNumber) &&
                isComplementaryInformationValid(complementaryField, complementaryInformation)
    } catch (exception: BnpNetworkException) {
        false
    }

    /**
     * Complementary input is accepted without any check when the bank has no such field or marks
     * it optional; an optional field therefore accepts an empty string.
     */
    private fun isComplementaryInformationValid(complementaryField: ExternalBankField?, complementaryInformation: String)
            = complementaryField == null
            || complementaryField.isOptional
            || matchesRegex(complementaryField.regex, complementaryInformation)

    /**
     * Examples: input "" gives false whatever the regex; a null regex with "1234" gives true;
     * regex "[0-9]{4}" with "12345" gives false, since matches requires the whole string to match.
     */
    private fun matchesRegex(regex: String?, input: String) = when {
        input.isEmpty() -> false
        regex != null -> input.matches(regex.toRegex())
        else -> true
    }

    override fun onConnectionRequested(agencyNumber: String, accountNumber: String, params: Map<String, String>?) {
        try {
            // If needAdditionalInfo is false, the upper-cased bank name is shown. If it is true
            // and additionalFields is null, the form is cleared. Otherwise the additional fields
            // are mapped to display models and shown with the result id.
            val result = connectionInteractor.startConnection(bankId, website, buildParams(agencyNumber, accountNumber, params))
            if (!result.needAdditionalInfo) {
                // This bank lookup is also inside the try, so a failure here shows the mapped
                // error too.
                view.showMessage(complementaryFieldsInteractor.getBankInfo(bankId).name.uppercase(Locale.FRANCE))
            } else if (result.additionalFields == null) {
                view.clearFields()
            } else {
                view.showComplementaryFields(result.id, AdditionalParamsMapper().toDisplayModels(result.additionalFields, resources))
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.mapError(exception))
        }
    }

    // Additional params should take precedence over credentials.
    private fun buildParams(login: String, password: String, params: Map<String, String>?): Map<String, String> {
        // Example: login "a", password "b" and params {password=c, otp=1} give {login=a,
        // password=c, otp=1}; null params leave only login and password.
        val map = mutableMapOf("login" to login, "password" to password)
        params?.forEach { (k, v) ->
            map[k] = v
        }
        return map
    }

    companion object {
        @JvmField
        val DEFAULT_AGENCY_NUMBER_HINT_ID = AggregationStrings.defaultAgencyNumberHint
        @JvmField
        val DEFAULT_ACCOUNT_NUMBER_HINT_ID = AggregationStrings.defaultAccountNumberHint
    }

    private fun warnIfDefaultCredentials(agencyNumber: String, accountNumber: String) {
        val defaultAgencyHint = resources.getString(DEFAULT_AGENCY_NUMBER_HINT_ID)
        val defaultAccountHint = resources.getString(DEFAULT_ACCOUNT_NUMBER_HINT_ID)

        // Both inputs must equal their default hint strings exactly; a match on only one of them
        // does nothing.
        if (agencyNumber == defaultAgencyHint && accountNumber == defaultAccountHint) {
            view.onConnectionFinished()
        }
    }
}
