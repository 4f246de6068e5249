package fr.lorveto.android.common.phonenumber.adding

/**
 * The customer's postal identity shown beside the phone number: name, street line, and post code
 * with city on one line.
 */
data class AddingPhoneNumber(
    val name: String,
    val address: String,
    val city: String
)
