/*
 * Contract for an account row model that exposes an integer code, position, flag and id.
 */
package fr.lorveto.android.common.account.displaymodel;

public interface AccountDisplayModel {
    int getCode();
    int getPosition();
    int getFlag();

    int id();
}
