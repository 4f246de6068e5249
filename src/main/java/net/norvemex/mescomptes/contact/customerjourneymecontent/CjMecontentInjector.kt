/*
 * Contract that lets the component fill CjMecontentActivity's injected members.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent

interface CjMecontentInjector {

    fun inject(cjMecontentActivity: CjMecontentActivity)
}
