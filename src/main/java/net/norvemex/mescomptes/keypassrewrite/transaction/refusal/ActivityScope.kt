package net.norvemex.mescomptes.keypassrewrite.transaction.refusal

import javax.inject.Scope

/**
 * Scope of the refusal screen's component (KoActivityComponent).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
