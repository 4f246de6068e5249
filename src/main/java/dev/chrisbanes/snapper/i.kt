/*
 * Abstract class of three Int getters that toString prints as index, offset and size.
 */
package dev.chrisbanes.snapper

abstract class i {
    abstract fun a(): Int
    abstract fun b(): Int
    abstract fun c(): Int

    override fun toString(): String {
        return "SnapperLayoutItemInfo(index=${a()}, offset=${b()}, size=${c()})"
    }
}
