/*
 * Pairs one device information tag with a value of any type.
 */
package fr.lorveto.shared.entity

data class DeviceInformation(val tag: DeviceInformationTag, val value: Any)
