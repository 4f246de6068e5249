/*
 * Push request holding a device name, which stays mutable because it is a var.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

data class PushDeviceNameRequest(var deviceName: String) : PushRequest()
