package net.norvemex.mescomptes.checkscan.deposit.detail.checks

/**
 * Subcomponent of the deposit detail's graph that injects the deposit's checks list
 * (CheckScanDepositDetailComponents.ChecksComponentImpl implements it).
 */
interface ChecksComponent {

    fun inject(checksListActivity: CheckScanDepositChecksListActivity)
}
