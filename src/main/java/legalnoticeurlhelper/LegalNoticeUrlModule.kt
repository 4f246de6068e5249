package legalnoticeurlhelper

import legalnoticeurlhelper.infrastructure.LegalNoticeUrlView

/**
 * Carries the screen that receives the legal notice address into the component.
 */
class LegalNoticeUrlModule(val view: LegalNoticeUrlView)
