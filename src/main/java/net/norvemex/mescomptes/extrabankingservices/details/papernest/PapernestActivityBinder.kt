/*
 * Declares the hook that injects the Papernest screen's dependencies into its activity.
 */
package net.norvemex.mescomptes.extrabankingservices.details.papernest

interface PapernestActivityBinder {

  fun attachToActivity(activity: ExtraBankingServicesPapernestActivity)
}
