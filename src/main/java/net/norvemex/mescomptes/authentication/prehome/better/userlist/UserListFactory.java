/*
 * Empty type; the user-list builder passes null for the Impl constructor's parameter of this type.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

public final class UserListFactory {}
