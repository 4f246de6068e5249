/*
 * Push request carrying a single otp string to be checked.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

data class PushCheckOtpRequest(val otp: String) : PushRequest()
