/*
 * Exposes the view carried by LegalNoticeUrlModule as the component's LegalNoticeUrlView.
 */
package legalnoticeurlhelper

import legalnoticeurlhelper.infrastructure.LegalNoticeUrlView

object LegalNoticeUrlModuleFactory {
    @JvmStatic
    fun provideLegalNoticeRestController(module: LegalNoticeUrlModule): LegalNoticeUrlView = module.view
}
