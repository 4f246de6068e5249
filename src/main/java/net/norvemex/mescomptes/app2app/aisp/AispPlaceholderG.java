/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package net.norvemex.mescomptes.app2app.aisp;

public final class AispPlaceholderG {

}
