/*
 * Receives a ProductCallbackViewModel from ProductCallbackPresenter that is ready to display.
 */
package fr.lorveto.hubproduct.callback.infrastructure

interface ProductCallbackView {
    fun render(viewModel: ProductCallbackViewModel)
}
