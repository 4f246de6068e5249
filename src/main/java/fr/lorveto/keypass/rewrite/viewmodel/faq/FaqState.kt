/*
 * States of the FAQ screen: loading, a resolved URL to show, or failure.
 */
package fr.lorveto.keypass.rewrite.viewmodel.faq

sealed class FaqState {
    object Loading: FaqState()
    data class FaqToLoad(val url: String): FaqState()
    object Error: FaqState()
}
