/*
 * Declares an empty final class; the component constructor that takes it ignores it.
 */
package net.norvemex.mescomptes.assistance;

public final class AssistanceModule {
}
