package fr.lorveto.core.interactors.dashboard

import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.core.entity.widget.Widget

/**
 * This interactor class is responsible of loading the content of one dashboard widget
 */
interface DashboardInteractor {
    /**
     * The empty default lets callers that need no parameter call create() without arguments.
     */
    @Throws(DashboardException::class, RepositoryException::class)
    fun loadWidget(param: String = ""): Widget?
}
