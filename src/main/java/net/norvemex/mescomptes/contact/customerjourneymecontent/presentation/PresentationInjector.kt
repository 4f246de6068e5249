/*
 * Declares how the presentation activity gets its dependencies injected.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.presentation

interface PresentationInjector {
  fun inject(activity: CjMecontentPresentationActivity)
}
