/*
 * Exposes two activation queries that delegate directly to StatusChecker with no logic of their
 * own. isActivated reports whether activation is allowed.
 */
package fr.lorveto.keypass.rewrite.status

class StatusFacade(private val keypassRewriteStatusFacade: StatusChecker) {

    fun isActivated(): Boolean {
        return keypassRewriteStatusFacade.isActivationAllowed()
    }

    fun isTelematicActive(teleId: String?) = keypassRewriteStatusFacade.isTelematicIdActive(teleId)

}
