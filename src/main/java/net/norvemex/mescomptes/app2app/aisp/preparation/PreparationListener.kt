/*
 * A single-method callback that is handed an App2AppPreparationActivity to prepare.
 */
package net.norvemex.mescomptes.app2app.aisp.preparation

interface PreparationListener {
    fun prepare(activity: App2AppPreparationActivity)
}
