/*
 * Contract for components that expose a read-only target of type T.
 */
package com.melretix.core.common.markers

interface TargetedComponent<T> {

    val target: T

}
