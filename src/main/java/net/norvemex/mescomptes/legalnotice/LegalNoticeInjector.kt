/*
 * Contract with a single inject method that receives a LegalNoticeFragment.
 */
package net.norvemex.mescomptes.legalnotice

interface LegalNoticeInjector {

    fun inject(fragment: LegalNoticeFragment)
}
