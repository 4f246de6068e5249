package net.norvemex.mescomptes.fingerprint

import javax.inject.Scope

/**
 * One instance per fingerprint login component (the pre-home login's presenter and view holders).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FingerprintLoginScoped
