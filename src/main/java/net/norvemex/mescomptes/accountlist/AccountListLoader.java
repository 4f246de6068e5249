/*
 * Single entry point to start loading the account tabs.
 */
package net.norvemex.mescomptes.accountlist;

public interface AccountListLoader {

    void load();
}
