package net.norvemex.mescomptes.demat

import javax.inject.Scope

/**
 * One instance per documents screen component (DocumentsModule's loader, view and decorator).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DematScope
