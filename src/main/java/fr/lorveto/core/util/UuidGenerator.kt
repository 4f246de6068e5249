/*
 * Source of UUIDs; RandomUuidGenerator implements it with random values.
 */
package fr.lorveto.core.util

import java.util.UUID

interface UuidGenerator {
     fun newUuid(): UUID
}
