/*
 * Static setters that write three dependencies into a LyfPayPersonalInformationActivity. The
 * dispatcher goes into controller, the submitter into personalInformationController and the
 * validation wrapper into validationController. Each method is a single assignment that overwrites
 * the field and stores null when given null.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.personalinfo;

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.ApigeeInteractorDispatcher;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.PersonalInfoSubmitter;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationInteractorWrapper;

public final class PersonalInfoInjector {

    public static void injectPersonalInfoSubscription(LyfPayPersonalInformationActivity lyfPayPersonalInformationActivity, ApigeeInteractorDispatcher apigeeInteractorDispatcher) {
        lyfPayPersonalInformationActivity.controller = apigeeInteractorDispatcher;
    }

    public static void injectPersonalInfoConfirmation(LyfPayPersonalInformationActivity lyfPayPersonalInformationActivity, PersonalInfoSubmitter personalInfoSubmitter) {
        lyfPayPersonalInformationActivity.personalInformationController = personalInfoSubmitter;
    }

    /**
     * ValidationInjector puts the same wrapper type into LyfPayValidationActivity's controller
     * field.
     */
    public static void injectPersonalInfoValidation(LyfPayPersonalInformationActivity lyfPayPersonalInformationActivity, ValidationInteractorWrapper validationInteractorWrapper) {
        lyfPayPersonalInformationActivity.validationController = validationInteractorWrapper;
    }
}
