/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class ContentCache {

}
