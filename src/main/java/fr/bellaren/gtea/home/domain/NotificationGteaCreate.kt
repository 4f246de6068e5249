/*
 * Pairs an event id with a device app key as one immutable value.
 */
package fr.bellaren.gtea.home.domain

data class NotificationGteaCreate(
    val eventId: String,
    val deviceAppKey: String
)
