/*
 * Declares the entry point that fills the overdraft information activity's injected fields.
 */
package net.norvemex.mescomptes.account.overdraft

interface OverdraftMoreInfoInjector {
    fun inject(activity: OverdraftMoreInfoActivity)
}
