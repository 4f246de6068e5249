/*
 * Carries a status flag together with the previous and new push token values.
 */
package fr.lorveto.core.checkscan

data class CheckScanUpdatePushTokenConfig(val status: Boolean, val oldPushToken: String, val newPushToken: String)
