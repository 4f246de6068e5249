package net.norvemex.mescomptes.mobileo

/**
 * A step fragment of the mobileo subscription; MobileoActivity hands itself to each one it attaches.
 * Declared nowhere: written from MobileoActivity.onAttachFragment.
 */
interface MobileoStepFragment {
    fun setListener(listener: MobileoListener)
}
