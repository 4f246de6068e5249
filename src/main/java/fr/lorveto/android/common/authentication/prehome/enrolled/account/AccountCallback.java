/*
 * Single entry point asking a presenter to fetch and redisplay account data.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled.account;

public interface AccountCallback {
    void reload();
}
