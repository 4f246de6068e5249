/*
 * Maps each OriginScreen to a tag string built on the MC prefix. For example, CARDS gives
 * "MC_BLOC". ROP, TRANSFER and CARDS share the BLOC tag, while DOC and DATA get separate REMER
 * tags.
 */
package net.norvemex.mescomptes.kyc.gsk

import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.shared.exhaustive

class KycOriginInteractor : KycOriginScreen {

    companion object {
        private const val MC = "MC"
        private const val BLOC = "${MC}_BLOC"
        private const val POPUP = "${MC}_POPUP"
        private const val SELF = "${MC}_SELF"
        private const val REM_DAT = "${MC}_REMER_DAT"
        private const val REM_DOC = "${MC}_REMER_DOC"
    }

    /**
     * The when is used as an expression returning String, so an OriginScreen value left without a
     * branch fails to compile.
     */
    override fun resolveOriginName(origin: OriginScreen): String =
            when (origin) {
                OriginScreen.POPUP -> POPUP
                OriginScreen.ROP,
                OriginScreen.TRANSFER,
                OriginScreen.CARDS -> BLOC
                OriginScreen.DOC -> REM_DOC
                OriginScreen.DATA -> REM_DAT
                OriginScreen.PROFILE -> SELF
            }.exhaustive
}
