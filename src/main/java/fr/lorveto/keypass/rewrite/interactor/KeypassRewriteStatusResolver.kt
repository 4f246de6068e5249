/*
 * Returns the activation state from the status checker. When the manager reports the SDK as not
 * yet checked, startApplication is called first, so in that case getStatus runs after it.
 * Otherwise getStatus is called directly.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker

class KeypassRewriteStatusResolver(
    private val keypassRewriteStatusFacade: StatusChecker,
    private val keypassRewriteManager: KeypassRewriteManager
) {

    fun resolveStatus(): ActivationState =
        //Start the manager first when the SDK has not been checked yet
        if (keypassRewriteManager.isSdkChecked) keypassRewriteStatusFacade.getStatus()
        else {
            keypassRewriteManager.startApplication()
            keypassRewriteStatusFacade.getStatus()
        }

}
