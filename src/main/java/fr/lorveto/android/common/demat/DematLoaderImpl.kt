/*
 * Loads by asking the DematRequestInteractor to request display; nothing is returned to the
 * caller.
 */
package fr.lorveto.android.common.demat

import fr.lorveto.core.interactors.demat.DematRequestInteractor

class DematLoaderImpl(
    private val interactor: DematRequestInteractor
) : DematLoader {

    override fun load() {
        interactor.requestDisplay()
    }
    }
