/*
 * Drives the update-password form. loadBankForm looks up the account identifier and the bank's
 * password-field description, then pushes a display model to the view. validatePassword checks
 * typed input against the bank's pattern, and updatePassword submits it. A rejected update
 * (UpdatePasswordException) sets passwordRetryNeeded and reloads the form, so the redisplayed form
 * carries the retry flag. Network failures reach the view as error display models.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword

import android.content.res.Resources
import android.text.InputType
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.FieldDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.external.BankInfoService
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileUpdatePasswordDisplayModel
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.aggregation.repository.UpdatePasswordException
import fr.lorveto.android.common.StringResources
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class UpdatePasswordPresenter(private val view: UpdatePasswordView,
                              private val errorPresenter: ErrorPresenter,
                              private val interactor: AggregationProfileInteractor,
                              private val fielsInteractor: BankInfoService,
                              private val resources: Resources) : UpdatePasswordActions {

    /**
     * Once set it stays true for the life of this presenter; nothing resets it after a later
     * success.
     */
    private var passwordRetryNeeded = false

    override fun loadBankForm(id: String) {
        try {
            val accountIdentifier = interactor.getAccountIdentifier(id)
            // A null identifier means the account is unknown, so neither the strings nor the bank
            // info are fetched.
            if(accountIdentifier != null) {
                val accountDisplayName = resources.getString(StringResources.profile_secret_password, accountIdentifier)
                val formTitle = resources.getString(StringResources.update_password_title, accountIdentifier)
                val bankDisplayModel = buildBankDisplayModel(id)
                val displayModel = AggregationProfileUpdatePasswordDisplayModel(accountDisplayName, formTitle, bankDisplayModel, passwordRetryNeeded)
                view.showBankForm(displayModel)
            } else {
                view.showBankNotFound()
            }
        } catch(exception: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(exception))
        }
    }

    override fun validatePassword(password: String, id: String) {
        val isValid = try {
            val patternRegex = fielsInteractor.getBankInfo(id).passwordField.regex
            // With no regex the password only needs to be non-empty, so "" gives false and "a"
            // gives true. With a regex the whole password must match, not just a part of it.
            patternRegex?.toRegex()?.matches(password) ?: (password.count() > 0)
        } catch(exception: BnpNetworkException) {
            // A network failure while fetching the bank info counts as invalid rather than
            // reaching the view as an error.
            false
        }
        view.showPasswordValidity(isValid)
    }

    override fun updatePassword(password: String, id: String) {
        try {
            interactor.updatePassword(password, id)
            view.onPasswordUpdated()
        } catch(exception: UpdatePasswordException) {
            // Must be set before loadBankForm runs so the rebuilt display model reports the retry.
            passwordRetryNeeded = true
            loadBankForm(id)
        } catch(exception: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(exception))
        }
    }

    private fun buildBankDisplayModel(id: String): FieldDisplayModel {
        val bank = fielsInteractor.getBankInfo(id).passwordField
        // Digits-only fields get a numeric keyboard; otherwise the field gets a text keyboard with
        // suggestions turned off.
        val keyboadType = if (bank.onlyNumbers) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Date fields get a format hint string; other fields pass null.
        val dateFormat = if (bank.isDate) resources.getString(AggregationStrings.date_format_hint) else null

        return FieldDisplayModel.ExternalAccountDisplayModel(keyboadType, bank.label, bank.key, dateFormat)
    }
}
