/*
 * Forwards a reload request unchanged to the interactor, which clears the repository.
 */
package fr.lorveto.livreta

class LivretaReloadAction(private val interactor: LivretaInteractor) {

    fun reload() {
        interactor.reload()
    }
}
