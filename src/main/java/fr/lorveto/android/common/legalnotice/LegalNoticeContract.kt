/*
 * Contract for the legal notice screen: load its content, open notice.
 */
package fr.lorveto.android.common.legalnotice

interface LegalNoticeContract {

    fun openLegalNotice()

    fun load()
}
