/*
 * Declares one injection method that fills the @Inject fields of an AuroreMatmutPresenter.
 */
package net.norvemex.mescomptes.aurore.webview

interface PresenterInjector {
	fun inject(presenter: AuroreMatmutPresenter)
}
