/*
 * Static helpers that assign the eligibility controller and the onboarding starter straight into
 * fields of a ChatbotOnboardingActivity; each call overwrites whatever the field held.
 */
package net.norvemex.mescomptes.contact.chatbot;

import fr.lorveto.masterbot.eligibility.infrastructure.EligibilityController;
import fr.lorveto.onboarding.infrastructure.OnboardingStarter;

public final class ChatbotOnboardingActivityInjector {

    public static void injectEligibilityDependency(ChatbotOnboardingActivity instance, EligibilityController masterbotEligibilityController) {
        instance.masterbotEligibilityController = masterbotEligibilityController;
    }

    /**
     * The starter is stored in the field named controller.
     */
    public static void injectOnboardingDependency(ChatbotOnboardingActivity instance, OnboardingStarter onboardingController) {
        instance.controller = onboardingController;
    }
}
