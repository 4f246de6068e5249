package net.norvemex.mescomptes.account.operations.check

/**
 * The operation checking screen's component (AccountComponent2.createCheckComponent builds it from
 * the checking module).
 */
interface CheckComponent {
    fun inject(activity: OperationsCheckingActivity)
}
