/*
 * Entry points for the opposed-debit flow: each accessor returns the injector for one screen, from
 * the account choice through steps one to four.
 */
package net.norvemex.mescomptes.oppodebit;

import net.norvemex.mescomptes.oppodebit.choice.ChoiceOpposedDebitActivityMembersInjector;
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1MembersInjector;
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2MembersInjector;
import net.norvemex.mescomptes.oppodebit.step3.OpposedDebitStep3Component;
import net.norvemex.mescomptes.oppodebit.step4.OpposedDebitStep4Component;

public interface OpposedDebitComponent {
    /**
     * ChoiceOpposedDebitActivity looks this component up through the scope manager and calls
     * choiceComponent() to inject itself.
     */
    ChoiceOpposedDebitActivityMembersInjector choiceComponent();
    OpposedDebitStep1MembersInjector step1Component();
    OpposedDebitStep2MembersInjector step2Component();
    OpposedDebitStep3Component step3Component();
    OpposedDebitStep4Component step4Component();
}
