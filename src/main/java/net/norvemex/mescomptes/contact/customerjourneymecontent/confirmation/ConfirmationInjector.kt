/*
 * Declares how the confirmation activity gets its dependencies injected.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation

interface ConfirmationInjector {
  fun inject(activity: CjMecontentConfirmationActivity)
}
