/*
 * Empty type; builder() passes null for the user-list builder constructor's parameter of this
 * type.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

public final class UserListHelper {}
