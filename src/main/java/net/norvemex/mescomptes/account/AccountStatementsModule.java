/*
 * Declares an empty final type with no fields or methods.
 */
package net.norvemex.mescomptes.account;

public final class AccountStatementsModule {}
