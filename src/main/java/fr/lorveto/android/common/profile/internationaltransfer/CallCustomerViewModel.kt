/*
 * Data for the customer service call prompt: message and phone number ids plus tracking labels.
 */
package fr.lorveto.android.common.profile.internationaltransfer

data class CallCustomerViewModel(
    val messageId : Int,
    val phoneNumberId : Int,
    val trackScreen: String,
    val trackButtonName: String
)
