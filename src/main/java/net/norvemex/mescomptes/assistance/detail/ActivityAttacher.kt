/*
 * Contract for one attach call that receives an AssistanceDetailActivity.
 */
package net.norvemex.mescomptes.assistance.detail

interface ActivityAttacher {
    fun attach(activity: AssistanceDetailActivity)
}
