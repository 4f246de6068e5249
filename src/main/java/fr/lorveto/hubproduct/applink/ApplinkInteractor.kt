package fr.lorveto.hubproduct.applink

import fr.lorveto.hubproduct.newhub.presenter.NavigationTarget
import fr.lorveto.shared.exhaustive
import java.net.URI

class ApplinkInteractor(val repository: DictionaryRepository, val presenter: ApplinkPresenter) {
    /**
     * Falls back to opening the url externally on dictionary failure, no match, or an unknown
     * target.
     */
    fun routeUrl(url:String) {
        when (val dicoState = repository.loadDictionary()) {
            is DictionaryState.Success -> {
                // URI throws URISyntaxException on a malformed url, which is not caught here.
                val urlObject = URI(url)
                val path = urlObject.path
                // First entry whose link ends with the path wins, so order decides ties; an empty
                // path matches any entry.
                val item = dicoState.dictionaryList.firstOrNull {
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
