package fr.lorveto.demat.initialization

import fr.lorveto.demat.initialization.domain.UserAccounts
import fr.lorveto.shared.network.exception.NetworkException

/** Fournit les informations d'initialisation de la dématérialisation. */
interface DematInitializationRepository {
    /** @return Le lien vers le PDF du service. */
    @Throws(NetworkException::class)
    fun getPdfUrl(): String

    /** @return Vrai si c'est une action de modification. */
    @Throws(NetworkException::class)
    fun isModification(): Boolean

    /**
     * @return La liste des personnes.
     */
    @Throws(NetworkException::class)
    fun getPersons(): List<UserAccounts>
}
