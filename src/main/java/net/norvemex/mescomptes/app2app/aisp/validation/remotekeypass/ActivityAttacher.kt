/*
 * Declares the single hook through which a built component receives this validation activity.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.remotekeypass

interface ActivityAttacher {
    fun attach(activity: App2AppRemoteKeyPassValidationActivity)
}
