/*
 * Models the input as a closed two-level hierarchy: device-based or number-based validation, each
 * split into Sms, Mail and StrongAuthentication variants. Because of this, a when over it can be
 * checked exhaustively.
 */
package fr.lorveto.beneficiaries.add.common.domain

/**
 * Holds input for the add beneficiary use case.
 */
sealed class ValidationInput{
    /**
     * Every one of the six concrete variants overrides this with the same name, IBAN and BIC
     * holder.
     */
    abstract val commonInput : AddBeneficiaryCommonInput

    /**
     * These variants carry no number and no optional map.
     */
    sealed class DeviceValidationInput() : ValidationInput() {
        data class Sms(override val commonInput: AddBeneficiaryCommonInput) : DeviceValidationInput()
        data class Mail(override val commonInput: AddBeneficiaryCommonInput, val address: String) : DeviceValidationInput()
        /**
         * Only the strong-authentication variants carry the other-device flag.
         */
        data class StrongAuthentication(
            override val commonInput: AddBeneficiaryCommonInput,
            val isOtherDeviceNeededForValidation: Boolean)
            : DeviceValidationInput()
    }

    /**
     * These variants add a number and a string-to-string map of optional fields, readable without
     * knowing the channel.
     */
    sealed class NumberValidationInput(): ValidationInput() {
        abstract val number : String
        abstract val optionalInput: Map<String, String>

        data class Sms(
            override val commonInput: AddBeneficiaryCommonInput,
            override val number : String,
            override val optionalInput: Map<String, String>)
            : NumberValidationInput()
        /**
         * Mail variants alone carry an address, in both branches.
         */
        data class Mail(
            override val commonInput: AddBeneficiaryCommonInput,
            override val number : String,
            override val optionalInput: Map<String, String>,
            val address: String) :
            NumberValidationInput()

        /**
         * This variant mirrors the device-based StrongAuthentication but also carries the number
         * and the optional map.
         */
        data class StrongAuthentication(
            override val commonInput: AddBeneficiaryCommonInput,
            override val number: String,
            override val optionalInput: Map<String, String>,
            val isOtherDeviceNeededForValidation: Boolean
        ) : NumberValidationInput()
    }
}
