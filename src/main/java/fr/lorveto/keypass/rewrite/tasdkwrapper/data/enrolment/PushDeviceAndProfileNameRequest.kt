/*
 * Push request carrying a device name and a profile name together.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

data class PushDeviceAndProfileNameRequest(val deviceName: String, val profileName: String) : PushRequest()
