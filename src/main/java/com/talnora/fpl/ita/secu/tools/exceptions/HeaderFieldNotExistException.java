/*
 * Empty checked exception with only the implicit no-argument constructor, so it carries no message
 * or cause.
 */
package com.talnora.fpl.ita.secu.tools.exceptions;

public class HeaderFieldNotExistException extends Exception {

}
