/*
 * Provides the PhoneNumberAddingPresenter by passing nine collaborators to createPresenter on the
 * given PhoneNumberAddingPresenterFactory instance. They range from the mapper and Resources to
 * the feature flipper and status checker. The factory instance is only used to make the call and
 * is not passed on. The null check makes a missing presenter throw a NullPointerException here.
 */
package fr.lorveto.android.common.phonenumber.adding;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.anr.enrollment.interactor.check.AnrEligibilityChecker;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper;

public final class AddingPresenterFactory {
  public static PhoneNumberAddingPresenter createPresenter(
      PhoneNumberAddingPresenterFactory phoneNumberAddingPresenterFactory,
      PhoneNumberMapper phoneNumberMapper, Resources resources,
      PhoneNumberInteractor phoneNumberInteractor, AnrEligibilityChecker anrEligibilityChecker,
      ErrorProvider errorProvider,
      ProfilePhoneValidationInteractor profilePhoneValidationInteractor,
      StatusInteractor statusInteractor, FeatureFlipper featureFlipper,
      StatusChecker statusChecker) {
    return Preconditions.checkNotNullFromProvides(phoneNumberAddingPresenterFactory.createPresenter(
        phoneNumberMapper, resources, phoneNumberInteractor, anrEligibilityChecker, errorProvider,
        profilePhoneValidationInteractor, statusInteractor, featureFlipper, statusChecker));
  }
}
