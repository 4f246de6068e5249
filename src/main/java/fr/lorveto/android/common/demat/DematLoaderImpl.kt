package fr.lorveto.android.common.demat

import fr.lorveto.core.interactors.demat.DocumentRequestInteractor

class DematLoaderImpl(
    private val interactor: DocumentRequestInteractor
) : DematLoader {

    /**
     * Loading only asks the interactor to request a display.
     */
    override fun load() {
        interactor.requestDisplay()
    }
    }
