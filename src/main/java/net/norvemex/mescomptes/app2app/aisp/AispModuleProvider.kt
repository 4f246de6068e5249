/*
 * Creates a new AispSession each time provideAisp is called.
 */
package net.norvemex.mescomptes.app2app.aisp

import fr.lorveto.app2app.aisp.AispSession

class AispModuleProvider {
    fun provideAisp(): AispSession {
        return AispSession()
    }
}
