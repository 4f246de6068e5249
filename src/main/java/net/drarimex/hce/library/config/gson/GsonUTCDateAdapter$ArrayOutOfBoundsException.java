/*
 * An empty RuntimeException subclass with no fields or methods of its own.
 */
package net.drarimex.hce.library.config.gson;

public class GsonUTCDateAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
