/*
 * Single-method contract for filling an existing CategoryDonutFragment's injected fields.
 */
package net.norvemex.mescomptes.account.operations.donut;

public interface DonutFragmentMembersInjector {
  void injectMembers(CategoryDonutFragment instance);
}
