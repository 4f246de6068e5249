package net.norvemex.mescomptes.demat.check

/**
 * The checks tab's component (CheckComponentFactory builds it): injects ChecksFragment.
 */
interface CheckComponent {
    fun inject(fragment: ChecksFragment)
}
