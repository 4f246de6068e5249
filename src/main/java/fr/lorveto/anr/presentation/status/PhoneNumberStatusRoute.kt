/*
 * Fixed navigation route names for the phone number status flow, with one object per destination,
 * each carrying its route string.
 */
package fr.lorveto.anr.presentation.status

/**
 * route is the string used for navigation; PhoneNumberStatusViewModel.toRoute returns these and
 * appends an argument placeholder for EmailActivation.
 */
internal sealed class PhoneNumberStatusRoute(val route: String) {
    object EmailActivation : PhoneNumberStatusRoute("email_activation")
    object PostalActivation : PhoneNumberStatusRoute("postal_activation")
    object PostalRequestNewCode : PhoneNumberStatusRoute("postal_request_new_code")
    object PreAddingPhoneNumber : PhoneNumberStatusRoute("pre_adding_phone_number")
    object PhoneNumberRoute : PhoneNumberStatusRoute("phone_number")
    object SuccessConfirmation : PhoneNumberStatusRoute("success_confirmation")
    object EmailValidation : PhoneNumberStatusRoute("email_validation")
    object CreditCard : PhoneNumberStatusRoute("credit_card")
    object PostalAddressConfirmation : PhoneNumberStatusRoute("postal_address_confirmation")
    object BlockedWhenUpdatedDialog : PhoneNumberStatusRoute("blocked_when_updated_dialog")

    companion object
}
