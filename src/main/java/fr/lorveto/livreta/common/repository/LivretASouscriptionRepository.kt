package fr.lorveto.livreta.common.repository

import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result
import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.LivretAInitialisationValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAObject
import fr.lorveto.livreta.common.domain.LivretASouscriptionAlimentationAutomatique

/**
 * Load operations report their outcome through a Result, and clear() discards whatever data has
 * been loaded.
 */
interface LivretASouscriptionRepository {

    //region Load

    /**
     * Load the initialisation validation data.
     */
    fun loadInitialisationValidation(): Result<LivretAInitialisationValidationSouscription>

    /**
     * Load the automatic payments data.
     */
    fun loadAlimentationAutomatique(): Result<LivretASouscriptionAlimentationAutomatique>

    /**
     * Load the automatic debited accounts.
     */
    fun loadAutomaticDebitedAccounts(): Result<List<Account>>

    //endregion

    fun loadConfirmation(): Result<LivretAObject>

    //region Clean

    /**
     * Clear the loaded data.
     */
    fun clear()

    //endregion
}
