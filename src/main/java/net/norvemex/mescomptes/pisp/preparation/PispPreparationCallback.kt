/*
 * Lets the preparation component inject its dependencies into the activity.
 */
package net.norvemex.mescomptes.pisp.preparation

interface PispPreparationCallback {
    fun bind(activity: PispPreparationActivity)
}
