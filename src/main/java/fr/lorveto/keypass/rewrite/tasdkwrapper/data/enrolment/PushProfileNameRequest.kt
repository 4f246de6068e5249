/*
 * Push request holding a profile name, which stays mutable because it is a var.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

data class PushProfileNameRequest(var profileName: String) : PushRequest()
