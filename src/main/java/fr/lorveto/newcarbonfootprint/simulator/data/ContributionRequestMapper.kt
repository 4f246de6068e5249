/*
 * Builds the request payloads for the contribution calls from the shared in-memory contribution
 * state. The init payload carries owner name, count and label. The validation payload adds the
 * IBAN, the comment and a mode code chosen from the application name.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import fr.lorveto.shared.entity.versioning.ApplicationName

class ContributionRequestMapper(private val applicationName: ApplicationName) {

    companion object {
        const val MODE = "001"
        const val MODE_HELLOBANK = "002"
    }
    fun toInitParam(inMemory: ContributionInMemory): JsonContributionInitParam {
        return JsonContributionInitParam(
            inMemory.detail?.owner?.ownerName,
            inMemory.count.toString(),
            inMemory.label)
    }

    fun toParam(inMemory: ContributionInMemory): JsonContributionParam {
        // HELLOBANK sends MODE_HELLOBANK, and every other application name falls back to MODE.
        val mode = if (applicationName == ApplicationName.HELLOBANK)
            MODE_HELLOBANK
        else
            MODE

        return JsonContributionParam(
            inMemory.detail?.owner?.ownerName,
            inMemory.count.toString(),
            inMemory.label,
            inMemory.detail?.iban,
            mode,
            inMemory.comment)
    }
}
