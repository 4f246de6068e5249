/*
 * Contract for components that expose a read-only string name.
 */
package com.melretix.core.common.markers

interface NamedComponent {

    val name: String

}
