/*
 * Declares an empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.phonenumber.verification;

public final class AnrV2Module {

}
