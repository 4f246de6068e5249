/*
 * Derives three request fields from a validation input, treating the device and number variant of
 * each channel the same way: a mail address, a channel code taken from ContactChannel, and a flag
 * for strong authentication that needs another device.
 */
package fr.lorveto.beneficiaries.add.common.repository

import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput.DeviceValidationInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput.NumberValidationInput

class ContactMapper {

    /**
     * Only the two Mail variants carry an address, so every other input yields an empty string
     * rather than null.
     */
    fun extractAddress(input: ValidationInput): String {
        return if (input is DeviceValidationInput.Mail) {
            input.address
        } else if (input is NumberValidationInput.Mail) {
            input.address
        } else {
            ""
        }
    }

    /**
     * The when has no else branch, so it must stay exhaustive over these six subtypes; for example
     * NumberValidationInput.Sms gives TextMessage's code.
     */
    fun toContactChannel(input: ValidationInput) = when (input) {
        is DeviceValidationInput.StrongAuthentication,
        is NumberValidationInput.StrongAuthentication -> ContactChannel.KeyPass.value
        is DeviceValidationInput.Sms,
        is NumberValidationInput.Sms -> ContactChannel.TextMessage.value
        is DeviceValidationInput.Mail,
        is NumberValidationInput.Mail -> ContactChannel.MailPost.value
    }

    /**
     * True only for a strong authentication input whose isOtherDeviceNeededForValidation is set;
     * Sms and Mail inputs always give false.
     */
    fun isDefaultChannel(input: ValidationInput) =
        (input is DeviceValidationInput.StrongAuthentication &&
                input.isOtherDeviceNeededForValidation) ||
                (input is NumberValidationInput.StrongAuthentication &&
                        input.isOtherDeviceNeededForValidation)

    companion object {}
}
