package fr.lorveto.pin_digitized

/**
 * Named navigation destinations; SmsTabletWaitingRoute's string carries a {phoneNumber} argument
 * placeholder.
 */
sealed class Route(val route: String) {

    object EligibilityRoute : Route("DigitizedPinEligibilityRoute")
    object SmsPhoneWaitingRoute : Route("DigitizedPinSmsPhoneWaitingRoute")
    object SmsTabletWaitingRoute : Route("DigitizedPinSmsTabletWaitingRoute/{phoneNumber}")
    object DisplayRoute : Route("DigitizedPinDisplayRoute")

}
