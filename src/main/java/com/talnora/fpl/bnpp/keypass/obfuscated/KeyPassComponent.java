/*
 * Declares the component contract: one inject overload for each fragment type that needs a
 * presenter filled in, plus two accessors for the shared remote session manager and the keyboard
 * repository. The overload is chosen by the fragment's static type. A new fragment therefore needs
 * both a method here and a matching implementation in DaggerKeyPassComponent.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.common.view.EnrolledFragment;
import com.talnora.fpl.bnpp.keypass.ui.common.view.NotEnrolledFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentAlreadyEnrolledNewOptionsFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentOTPNotReceivedFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentVocalErrorFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentVocalOTPFragment;
import com.talnora.fpl.bnpp.keypass.ui.faq.view.FAQFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryDetailsFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryListFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListHostFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidateTransactionFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

public interface KeyPassComponent {

    void inject(ValidationContextFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(TransactionListFragment fragment);

    void inject(TransactionListHostFragment fragment);

    void inject(HistoryListFragment fragment);

    /**
     * The shown implementation also injects properties here, and those must be non-null at call
     * time or injection throws.
     */
    void inject(HistoryDetailsFragment fragment);

    void inject(FAQFragment fragment);

    void inject(EnrolmentVocalOTPFragment fragment);

    void inject(EnrolmentVocalErrorFragment fragment);

    void inject(EnrolmentOTPNotReceivedFragment fragment);

    void inject(EnrolmentAlreadyEnrolledNewOptionsFragment fragment);

    void inject(NotEnrolledFragment fragment);

    void inject(EnrolledFragment fragment);

    void inject(ValidateTransactionFragment validateTransactionFragment);

    /**
     * The shown implementation memoises this object, so repeated calls on one component return the
     * same instance.
     */
    KeypassRemoteApi getSessionManager();

    KeypassApi getKeyboardRepository();
}
