/*
 * Injection contract that supplies dependencies to OperationDetailActivity.
 */
package net.norvemex.mescomptes.account.operations.detail

interface OperationDetailComponent {

    fun inject(activity: OperationDetailActivity)

}
