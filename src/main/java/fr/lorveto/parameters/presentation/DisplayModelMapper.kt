/*
 * Turns domain values for email, aggregation, KeyPass and phone status into the presentation
 * display models, taking label Int values from Action. Each public method builds one model from
 * its input through private extension functions that switch on enum states. Those functions read
 * only their receiver and keep no state, so the public methods can be called in any order.
 */
package fr.lorveto.parameters.presentation

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailInformation
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.parameters.Action
import fr.lorveto.shared.entity.phonenumber.PhoneStatus

class DisplayModelMapper(private val keypassRewriteManager: KeypassRewriteManager) {

    fun toEmailAddressDisplayModel(emailInformation: EmailInformation) =
        EmailAddressDisplayModel(
            status = emailInformation.signCode.toSignCodeLabel(),
            signCode = emailInformation.signCode,
            emailAddress = emailInformation.addressEmail,
            addressId = emailInformation.addressId,
            addressKind = emailInformation.addressKind,
        )

    /**
     * Null is treated like false. Only true picks the enabled label and description, so both null
     * and false give the disabled pair.
     */
    fun toAggregationDisplayModel(aggregation: Boolean?) =
        AggregationDisplayModel(
            label = if (aggregation == true) Action.aggregationEnabledLabel else Action.aggregationDisabledLabel,
            description = if (aggregation == true) Action.aggregationEnabledDescription else Action.aggregationDisabledDescription,
        )

    /**
     * This is used as an expression with no else branch, so it must cover every
     * EmailActivationStatus, and a new status fails to compile until it is mapped here. Both
     * A_ACTIVER states share one label.
     */
    private fun EmailActivationStatus.toSignCodeLabel() = when (this) {
        EmailActivationStatus.A_ACTIVER, EmailActivationStatus.A_ACTIVER_ENTRER_CODE -> Action.emailToActivateLabel
        EmailActivationStatus.ACTIVEE -> Action.emailActivatedLabel
        EmailActivationStatus.A_CONFIRMER -> Action.emailToConfirmLabel
        EmailActivationStatus.A_MODIFIER -> Action.emailToModifyLabel
        EmailActivationStatus.A_RENSEIGNER -> Action.emailToFillLabel
    }

    //region KeyPass
    fun toKeyPassDisplayModel(keyPassStatus: ActivationState, phoneStatus: PhoneStatus?) =
        KeyPassDisplayModel(
            statusLabel = keyPassStatus.toKeyPassStatusLabel(),
            isKeyPassActivated = keyPassStatus.isKeyPassActivated(),
            redirection = phoneStatus.toPhoneRedirection(),
        )

    /**
     * Only ACTIVATE and ACTIVATE_ON_OTHER_DEVICE count as activated. Keep this set matching
     * toKeyPassStatusLabel so that the flag and the label agree.
     */
    private fun ActivationState.isKeyPassActivated() = when (this) {
        ActivationState.ACTIVATE, ActivationState.ACTIVATE_ON_OTHER_DEVICE -> true
        else -> false
    }

    private fun ActivationState.toKeyPassStatusLabel() = when (this) {
        ActivationState.ACTIVATE, ActivationState.ACTIVATE_ON_OTHER_DEVICE -> Action.keyPassActivatedLabel
        else -> Action.keyPassNotActivatedLabel
    }

    /**
     * The receiver may be null. Only UPDATED leads to PhoneSettingsRedirection, while null and
     * every other status give NoRedirection.
     */
    private fun PhoneStatus?.toPhoneRedirection() = when (this) {
        PhoneStatus.UPDATED -> KeyPassRedirection.PhoneSettingsRedirection
        else -> KeyPassRedirection.NoRedirection
    }

    /**
     * The label and the status kind come from matching groupings of PhoneStatus values, so change
     * both together.
     */
    fun toPhoneNumberDisplayModel(phoneNumberStatus: PhoneStatus) = PhoneNumberDisplayModel(
        statusLabel = phoneNumberStatus.toPhoneStatusLabel(),
        status = phoneNumberStatus.toPhoneStatusKind(),
    )

    /**
     * Three statuses map to the required-action label and three to the to-update label. Any status
     * not listed falls to the inactive label.
     */
    private fun PhoneStatus.toPhoneStatusLabel() = when (this) {
        PhoneStatus.PENDING, PhoneStatus.PENDING_ACTIVATION, PhoneStatus.BLOCKED -> Action.phoneRequiredActionLabel
        PhoneStatus.TO_UPDATE, PhoneStatus.NOT_CONFIRMED, PhoneStatus.NOT_ACTIVE -> Action.phoneToUpdateLabel
        PhoneStatus.UPDATED -> Action.phoneUpdatedLabel
        else -> Action.phoneInactiveLabel
    }

    /**
     * This uses the same groups as toPhoneStatusLabel, so BLOCKED gives REQUIRED_ACTION here and
     * phoneRequiredActionLabel there. Unlisted statuses give INACTIVE.
     */
    private fun PhoneStatus.toPhoneStatusKind() = when (this) {
        PhoneStatus.PENDING, PhoneStatus.PENDING_ACTIVATION, PhoneStatus.BLOCKED -> PhoneNumberStatus.REQUIRED_ACTION
        PhoneStatus.TO_UPDATE, PhoneStatus.NOT_CONFIRMED, PhoneStatus.NOT_ACTIVE -> PhoneNumberStatus.TO_UPDATE
        PhoneStatus.UPDATED -> PhoneNumberStatus.UPDATED
        else -> PhoneNumberStatus.INACTIVE
    }
    //endregion
}
