/*
 * Contract for an object that attaches itself to the help page activity.
 */
package net.norvemex.mescomptes.accessibilityspace

interface HelpPageRouter {

    fun attachTo(activity: AccessibilitySpaceHelpPageActivity)
}
