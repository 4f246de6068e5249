/*
 * Display callbacks that DematPresenter invokes on refresh: first the banner, when it applies,
 * then the content.
 */
package fr.lorveto.android.common.demat

interface DematView {

    fun showContent()

    fun showInfosClientBanner()

}
