/*
 * Holds the step one form values and flags that the activation screen renders from.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1

data class KeypassRewriteActivationStep1DisplayModel(
    val lastName: String?,
    val phoneNumber :String,
    val deviceName : String,
    val showInfoDialog: Boolean,
    val deviceNameError : Boolean,
    val isButtonEnabled : Boolean
)
