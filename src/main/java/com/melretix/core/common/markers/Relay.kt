/*
 * Marker annotation that is kept only in source and is included in generated documentation.
 */
package com.melretix.core.common.markers

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class Relay
