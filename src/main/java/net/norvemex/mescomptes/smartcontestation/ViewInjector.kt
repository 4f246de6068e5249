package net.norvemex.mescomptes.smartcontestation

/**
 * A step fragment that receives its host as it attaches (declared nowhere: written from its callers).
 */
interface ViewInjector {
    fun inject(stepListener: StartProcessView)
}
