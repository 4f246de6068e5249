/*
 * Empty class, typing the ignored builder argument that builder() passes as null.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable;

public final class ComponentModule {
  
}
