/*
 * Dagger subcomponent whose single method fills the injectable fields of a
 * ChoiceOpposedDebitActivity.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import dagger.Subcomponent;

@Subcomponent
public interface ChoiceOpposedDebitActivityMembersInjector {

  void injectActivity(ChoiceOpposedDebitActivity activity);
}
