/*
 * Declares a single injection entry point taking a FaqActivity.
 */
package net.norvemex.mescomptes.contact.faq

interface FaqActivityInjector2 {
    fun inject(activity: FaqActivity)
}
