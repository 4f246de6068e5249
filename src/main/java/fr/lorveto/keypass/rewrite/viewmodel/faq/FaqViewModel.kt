/*
 * Resolves the FAQ address through the endpoint resolver and exposes it as a FaqState flow, which
 * stays Loading until loadFaqUrl is called.
 */
package fr.lorveto.keypass.rewrite.viewmodel.faq

import androidx.lifecycle.ViewModel
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FaqViewModel(
    private val urlHelper: EndPointResolver
) : ViewModel() {
    private val mutableState = MutableStateFlow<FaqState>(FaqState.Loading)
    val state: StateFlow<FaqState> = mutableState

    /**
     * Runs on the caller's thread without a coroutine, so the state is already set when this
     * returns.
     */
    fun loadFaqUrl() {
        try {
            val url = urlHelper.resolveUri(ServiceEndpoint.KEYPASS_FAQ_URL).toString()
            mutableState.value = FaqState.FaqToLoad(url)
        } catch (e: BnpNetworkException) {
            mutableState.value = FaqState.Error
        }
    }

}
