/*
 * Holds the user model together with one boolean per profile-screen element, telling the view
 * whether to show it. Every flag is a required constructor value with no default, so adding an
 * entry means updating each place that builds this model. Most flags mean "show when true", but
 * shouldHideUserId means hide when true.
 */
package fr.lorveto.android.common.profile.displaymodel

data class ProfileDisplayModel(
        val user: UserDisplayModel,
        val shouldShowKeyPassEntry: Boolean,
        val shouldShowMainAccountSituation: Boolean,
        val shouldShowDeleteAvatarButton: Boolean,
        val shouldShowNotificationLink: Boolean,
        val shouldShowUserProfileEntry: Boolean,
        val shouldShowFingerprintEntry: Boolean,
        val shouldDisplayAggregation: Boolean,
        val shouldHideUserId: Boolean,
        val shouldShowSupportingDocumented: Boolean,
        val shouldShowEmailAdress : Boolean,
        val shouldShowUpdatePersonalInformation: Boolean,
        val shouldShowRiskProfile: Boolean,
        val shouldShowClientProfile: Boolean,
        val shouldShowEdocTestEntry: Boolean,
        val shouldShowRefactoBourseTransacTestEntry: Boolean,
        val shouldShowDonneesEtAutorisationsEntry: Boolean,
        val shouldShowNotificationFeatureNotEnabled: Boolean,
        val shouldShowPfmAutoCategEntry: Boolean,
        val shouldShowFinancialProfile: Boolean,
        val shouldShowSubTitle: Boolean
)
