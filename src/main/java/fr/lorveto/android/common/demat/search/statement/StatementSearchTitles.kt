/*
 * Builds the header text for the statement search from the interactor's session criteria: a title
 * naming the chosen accounts and a subtitle listing the chosen categories.
 */
package fr.lorveto.android.common.demat.search.statement

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.search.BaseSearchPresenter
import fr.lorveto.android.common.demat.search.ProductLabelFormatter
import fr.lorveto.android.common.demat.search.SearchView2
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.shared.android.formatter.DateFormatter

class StatementSearchTitles(
    view: SearchView2,
    interactor: DematInteractor,
    dateFormatter: DateFormatter,
    private val resources: Resources,
    private val helper: ProductLabelFormatter,
    errorPresenter: ErrorProvider,
) : BaseSearchPresenter(view, interactor, dateFormatter, errorPresenter) {

    /**
     * The display labels of the session accounts are joined with ", ", so accounts "A" and "B"
     * give "A, B". No accounts gives "", which ifEmpty turns into null, so the "all accounts"
     * string resource is shown instead.
     */
    override fun getTitle(): String =
        interactor
            .sessionAccounts
            .joinToString(", ") { it.displayLabel }
            .ifEmpty { null }
            ?: resources.getString(StringResources.search_all_account)

    override fun getSubtitle(): String =
        helper.joinCategories(interactor.sessionDocumentCategories)

}
