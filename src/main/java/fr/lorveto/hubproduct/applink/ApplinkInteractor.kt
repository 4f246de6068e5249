package fr.lorveto.hubproduct.applink

import fr.lorveto.hubproduct.newhub.presenter.NavigationTarget
import fr.lorveto.shared.exhaustive
import java.net.URI
import java.net.URISyntaxException

class ApplinkInteractor(val repository: DictionaryRepository, val presenter: ApplinkPresenter) {
    /**
     * Falls back to opening the url externally on dictionary failure, no match, or an unknown
     * target.
     */
    fun routeUrl(url:String) {
        when (val dicoState = repository.loadDictionary()) {
            is DictionaryState.Success -> {
                // URI throws URISyntaxException on a malformed url, which falls back to the url.
                val urlObject = try { URI(url) } catch (e: URISyntaxException) { null }
                val path = urlObject?.path
                // First entry whose link ends with the path wins, so order decides ties; a missing
                // or empty path matches no entry.
                val item = if (path.isNullOrEmpty()) null else dicoState.dictionaryList.firstOrNull {
                    it.url.endsWith(path)
                }
                item?.let {
                    when (it.templateType) {
                        NavigationTarget.FICHE_PRODUIT -> presenter.presentFiche(it.template)
                        NavigationTarget.SOUS_HUB -> presenter.presentSubHub(it.template)
                        else -> {
                            presenter.presentUrl(url)
                        }
                    }
                } ?: presenter.presentUrl(url)
            }
            is DictionaryState.Failure -> presenter.presentUrl(url)
        }.exhaustive
    }
}
