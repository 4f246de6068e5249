/*
 * Reloading only clears the given subscription repository, with no fetch here.
 */
package fr.lorveto.livreta

import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository

class LivretaInteractor(private val repository: LivretASouscriptionRepository) {

    fun reload() = repository.clear()

}
