/*
 * Push request carrying a belToken value together with its signature.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

data class PushBelTokenRequest(val belToken: String, val belTokenSignature: String) : PushRequest()
