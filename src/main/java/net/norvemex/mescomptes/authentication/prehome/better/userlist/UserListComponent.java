/*
 * Injection contract for PreHomeActivity; the Impl in UserListComponentHolder implements it.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity;

public interface UserListComponent {

    void inject(PreHomeActivity target);

}
