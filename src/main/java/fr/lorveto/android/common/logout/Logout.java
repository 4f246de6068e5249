/*
 * Single-method logout contract. ExecutorLogout and InteractorLogout implement it, and
 * LogoutModule wraps the second inside the first.
 */
package fr.lorveto.android.common.logout;

public interface Logout {

    void logout();

}
