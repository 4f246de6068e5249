package net.norvemex.mescomptes.hubsavings.division

/**
 * The savings hub screen's component, as DivisionComponent's builder returns it: fills the
 * fragment's controller and view decorators.
 */
interface SavingHubComponent {
    fun inject(instance: SavingHubFragment)
}
