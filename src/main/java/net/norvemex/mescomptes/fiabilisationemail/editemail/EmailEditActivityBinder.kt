/*
 * Contract for binding an EmailEditActivity through bindActivity.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail

interface EmailEditActivityBinder {
    fun bindActivity(activity: EmailEditActivity)
}
