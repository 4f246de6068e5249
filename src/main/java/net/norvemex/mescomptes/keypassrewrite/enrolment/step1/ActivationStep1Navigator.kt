/*
 * Declares a navigator with one method each for the step 1 and step 2 activation activities.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step1

import net.norvemex.mescomptes.keypassrewrite.enrolment.step2.KeypassRewriteActivationStep2Activity

interface ActivationStep1Navigator {

  fun onStep2Activity(activity: KeypassRewriteActivationStep2Activity)

  fun onStep1Activity(activity: KeypassRewriteActivationStep1Activity)
}
