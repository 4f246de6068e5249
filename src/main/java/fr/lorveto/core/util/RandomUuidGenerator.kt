/*
 * Produces a new random version 4 UUID on every call through UUID.randomUUID.
 */
package fr.lorveto.core.util

import java.util.UUID

class RandomUuidGenerator : UuidGenerator {
    override fun newUuid(): UUID = UUID.randomUUID()
}
