/*
 * Lists the kinds a message can have, including an UNKNOWN value.
 */
package fr.lorveto.core.entity.contact

enum class MessageType{ ACCOUNT, ADVISOR, NOTIFICATION, UNKNOWN, OFFERS }
