/*
 * Fetches the synthesis document of a contract as a file reference.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.file.FileReference

interface SynthesisRepository {
    fun getSynthesisFile(id : String): FileReference
}
