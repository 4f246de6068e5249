/*
 * Produces one UUID from the injected generator on the first read of uuid and returns that same
 * value on every later read.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.util.UuidGenerator
import java.util.UUID

/**
 * Utility class to provide a GUID
 */
class UniqueIdProvider(private val uniqueIdGenerator: UuidGenerator) {
    private val lazyUuid by lazy {
        uniqueIdGenerator.newUuid()
    }

    val uuid: UUID
        get() = lazyUuid
}
