/*
 * Exposes the process id held in loan state by passing the call straight to the reader.
 */
package fr.lorveto.personalloan.validation.infrastructure

import fr.lorveto.personalloan.validation.interactor.InMemoryProcessIdReader

class ProcessIdProvider(private val interactor: InMemoryProcessIdReader) {
    fun readProcessId() = interactor.readProcessId()
}
