/*
 * Declares a public final class with no declared members of its own.
 */
package net.norvemex.mescomptes.account;

public final class UnusedAccountModuleSix {
    
}
