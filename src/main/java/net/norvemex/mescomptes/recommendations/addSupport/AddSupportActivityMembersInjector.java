/*
 * Contract for filling an AddSupportActivity's injected fields in one call.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

public interface AddSupportActivityMembersInjector {

  void injectMembers(AddSupportActivity instance);


}
