package net.norvemex.mescomptes.main

import javax.inject.Scope

/**
 * Scope of a component that lives as long as one activity (the tip section's tips and image
 * screens' injectors).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
