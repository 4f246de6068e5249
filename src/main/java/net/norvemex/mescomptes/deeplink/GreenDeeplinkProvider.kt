/*
 * Supplies the fixed host names and URL paths used to recognise deeplinks. Every value is a
 * read-only property whose custom getter returns a string literal, so there is no backing field,
 * no constructor input and no mutable state. Any instance yields the same values, and the
 * properties can be read in any order. The hosts carry no scheme or slash, while each path begins
 * with a slash. Several properties return identical text, and the companion constant repeats one
 * path so it can be read without an instance.
 */
package net.norvemex.mescomptes.deeplink

/**
 * Holds the hosts and path URIs used to recognise deeplinks.
 */
class GreenDeeplinkProvider {

    /**
     * Bare host with no scheme, port or trailing slash, so it compares to a parsed URI host rather
     * than to a whole URL string.
     */
    val host: String
        get() = "bank.example"

    /**
     * Differs from host only by a leading label, so exact equality treats the two as distinct,
     * while an endsWith test against host would accept both.
     */
    val proHost: String
        get() = "pro.bank.example"

    val bpfHost: String
        get() = "private.bank.example"

    /**
     * Contains uppercase letters; Kotlin String equality and startsWith are case-sensitive unless
     * ignoreCase is passed, so an all-lowercase spelling of this path does not equal it.
     */
    val pathAppointment: String
        get() = "/connexion/mes-outils/prise-de-RDV"

    /**
     * Has no leading language segment, unlike most entries, so a link carrying /fr in front of the
     * same text does not equal it.
     */
    val pathContact: String
        get() = "/connexion/mes-outils/contacts"

    val pathPaylibFriends: String
        get() = "/fr/gerer/cartes-moyens-paiement/paiement-mobile/paylib-entre-amis"

    /**
     * Extends the path above by one segment. A startsWith test on the shorter path also accepts
     * this one, so where both are tested by prefix the longer one has to come first.
     */
    val pathPaylibActivation: String
        get() = "/fr/gerer/cartes-moyens-paiement/paiement-mobile/paylib-entre-amis/activation"

    val pathLyfPayActivation: String
        get() = "/fr/gerer/cartes-moyens-paiement/paiement-mobile/application-lyf-pay/activation"

    val pathRop: String
        get() = "/connexion/profil/mon-rop"

    val pathHistorical: String
        get() = "/fr/secure/virements-services/virements/historique"

    val pathTransfer: String
        get() = "/fr/transfer"

    /**
     * Is a prefix of pathBeneficiaries, which adds /mes-beneficiaires after it.
     */
    val pathVirements: String
        get() = "/fr/connexion/virements-services/virements"

    val pathBeneficiaries: String
        get() = "/fr/connexion/virements-services/virements/mes-beneficiaires"

    val pathServiceRib: String
        get() = "/fr/secure/virements-services/rib"

    val pathProductPageSavingsChild: String
        get() = "/fr/constituez-une-epargne-pour-votre-enfant"

    val pathProductPageCreditExpense: String
        get() = "/fr/emprunter/credits-consommation"

    val pathProfilePart: String
        get() = "/fr/connexion/mes-outils/profil"

    /**
     * Returns exactly the same text as pathProfilePart, so a link with this path equals both; the
     * two getters are separate literals and editing one leaves the other unchanged.
     */
    val pathProfilePro: String
        get() = "/fr/connexion/mes-outils/profil"

    val pathProfilEmailPart: String
        get() = "/fr/connexion/mes-outils/profil/modifier-mail"

    val pathProfilPhoneNumberPart: String
        get() = "/fr/connexion/mes-outils/profil/numero-de-mobile"

    /**
     * Uses the /espace-pro area segment, whereas the Part variant uses /connexion and the Bpf
     * variants use /espace-prive; only that segment tells them apart.
     */
    val pathProfilPhoneNumberPro: String
        get() = "/fr/espace-pro/mes-outils/profil/numero-de-mobile"

    val pathProfilEmailBpf: String
        get() = "/fr/espace-prive/mes-outils/profil/modifier-mail"

    val pathProfilPhoneNumberBpf: String
        get() = "/fr/espace-prive/mes-outils/profil/numero-de-mobile"

    val pathProfileBpf: String
        get() = "/fr/espace-prive/mes-outils/profil"

    val pathKeyPassPart: String
        get() = "/fr/gerer/services-lies-compte/options-et-services/cle-digitale"

    val pathKeyPassPro: String
        get() = "/fr/notre-offre-pro/comptes-cartes-et-services/gerer-ses-comptes-en-ligne/cle-digitale"

    /**
     * Same text as pathKeyPassPro; only pathKeyPassBpf2 gives the Bpf side a path of its own.
     */
    val pathKeyPassBpf1: String
        get() = "/fr/notre-offre-pro/comptes-cartes-et-services/gerer-ses-comptes-en-ligne/cle-digitale"

    val pathKeyPassBpf2: String
        get() = "/fr/banque-au-quotidien/services-bancaires-au-quotidien/cle-digitale"

    val pathForgottenPassword: String
        get() = "/fr/banque-contacts/recuperer-code-secret"

    val pathForgottenClientId: String
        get() = "/fr/banque-contacts/rit"

    /**
     * Differs from pathForgottenClientId only by -pro in the second segment; a
     * startsWith("/fr/banque-contacts") test accepts both, as well as pathForgottenPassword and
     * pathContactPro.
     */
    val pathForgottenClientIdPro: String
        get() = "/fr/banque-contacts-pro/rit"

    val pathCardSos: String
        get() = "/assistant-carte"

    val pathCardSosPart: String
        get() = "/fr/secure/assistance/sos-carte"

    /**
     * Begins with the whole of pathCardSosPart followed by -bpf, so startsWith(pathCardSosPart) is
     * also true for this path.
     */
    val pathCardSosBPF: String
        get() = "/fr/secure/assistance/sos-carte-bpf"

    val pathCardsLimits: String
        get() = "/fr/secure/comptes-et-contrats/mes-cartes"

    val pathPartnerBanks: String
        get() = "/retrait-gratuit-etranger"

    val pathGlobalAllianceCard: String
        get() = "/fr/gerer/cartes-moyens-paiement/options-services-bancaires/retraits-argent-a-l-etranger"

    val pathProfileRisk: String
        get() = "/fr/connexion/mes-outils/profil/profil-de-risque"

    val pathProfileWeather: String
        get() = "/fr/connexion/mes-outils/profil/meteo"

    val pathProfileBalance: String
        get() = "/fr/connexion/mes-outils/profil/solde"

    val pathNotificationCenter: String
        get() = "/centre-de-notifications"

    val pathPapernest: String
        get() = "/fr/secure/activation-papernest"

    val pathBusinessAssistantPro: String
        get() = "/fr/mon-business-assistant"

    /**
     * This entry and the next two share the
     * /fr/vos-besoins-pro/vos-besoins-et-projets-professionnels/ prefix and differ only in the
     * final segment.
     */
    val pathSousHubProGestionQuotidien: String
        get() = "/fr/vos-besoins-pro/vos-besoins-et-projets-professionnels/gerer-tresorerie-et-excedents"

    val pathSousHubProProteger: String
        get() = "/fr/vos-besoins-pro/vos-besoins-et-projets-professionnels/proteger-activite-professionnelle"

    val pathSousHubProFinancer: String
        get() = "/fr/vos-besoins-pro/vos-besoins-et-projets-professionnels/creer-financer-developper-son-activite"

    val pathAnr: String
        get() = "/anr"

    val pathSearchAgencie: String
        get() = "/connexion/mes-outils/recherche-agence"

    val pathContactAppointments: String
        get() = "/fr/connexion/mes-outils/rdv-net"

    val pathInbox: String
        get() = "/connexion/mes-outils/messagerie"

    val pathInboxBpf: String
        get() = "/fr/espace-prive/mes-outils/conseiller"

    val pathKeypass: String
        get() = "/keypass"

    /**
     * Ends with a slash, so it does not equal /act, while startsWith on it accepts any longer path
     * under that segment.
     */
    val pathKeypassOtpActivation: String
        get() = "/act/"

    val pathWaitingContracts: String
        get() = "/a-signer"

    val pathWaitingContractsOther: String
        get() = "/fr/secure/mes-outils/dematerialisation"

    val pathDematerialisationPART: String
        get() = "/fr/connexion/mes-outils/dematerialisation"

    val pathDematerialisationBPF: String
        get() = "/fr/espace-prive/mes-outils/dematerialisation"

    /**
     * Ends in /authorize, as do pathOidcRedirect and one more path near the end; only the segments
     * before it tell them apart.
     */
    val pathApp2App: String
        get() = "/as/psd2/retail/authorize"

    val pathProfileNotification: String
        get() = "/fr/connexion/mes-outils/profil/notification"

    val pathPisp: String
        get() = "/paiement/client"

    val pathAggregation: String
        get() = "/mes-outils/agregation"

    /**
     * Contains pathAggregation as its tail, whereas pathProfileAggregation does not, because
     * /profil sits between /mes-outils and /agregation there.
     */
    val pathToolsAggregation: String
        get() = "/fr/connexion/mes-outils/agregation"

    val pathAdvisorChatbot: String
        get() = "/advisorchatbot"

    val pathNativeChatbot: String
        get() = "/nativechatbot"

    val pathAccount: String
        get() = "/connexion/profil/compte-titre"

    val pathChangePassword: String
        get() = "/mes-outils/profil/changer-code-secret"

    val pathProfileInfo: String
        get() = "/fr/secure/mes-outils/profil"

    /**
     * Occurs inside longer entries: /fr/connexion/mes-outils/profil contains it from the third
     * segment on, so a contains test on this value is true for those too.
     */
    val pathProfileTools: String
        get() = "/mes-outils/profil"

    val pathProfileParameters: String
        get() = "/parametres"

    val pathFingerprint: String
        get() = "/connexion/mes-outils/fingerprint"

    /**
     * Holds a non-ASCII letter written unencoded; a raw, percent-encoded path has different
     * characters and only equals this after decoding.
     */
    val pathMarket: String
        get() = "/connexion/mes-outils/marchés"

    val pathMarketingPreferences: String
        get() = "/fr/secure/mes-outils/profil/preferences-marketing"

    val pathMarketingPreferencesBnppOffersEmail: String
        get() = "/fr/secure/mes-outils/profil/preferences-marketing/offres-bnpp-email"

    val pathMarketingPreferencesPartnersOffersEmail: String
        get() = "/fr/mes-outils/profil/preferences-marketing/offres-partenaires-email"

    /**
     * A contains test on this value is also true for pathRibAndDocuments, since
     * /mes-outils/rib-et-documents includes /rib.
     */
    val pathRib: String
        get() = "/rib"

    val pathServices: String
        get() = "/mes-outils/services"

    val pathHelp: String
        get() = "/help"

    val pathAddSecondaryProfile: String
        get() = "/fr/connexion/ajout-second-profil"

    val pathAdosMybs: String
        get() = "/fr/ados-mybs"

    // <editor-fold defaultstate="collapsed" desc="Contracts">
    val pathContractToSignList: String
        get() = "/contractToSignList"

    /**
     * Camel case, like the entry before it; with case-sensitive comparison /contractslist does not
     * match.
     */
    val pathContractList: String
        get() = "/contractsList"

    val pathEConsentementList: String
        get() = "/fr/connexion/mes-outils/dematerialisation/e-consentement-list"

    val pathContractsPart: String
        get() = "/fr/connexion/comptes-et-contrats"

    val pathContractsPro: String
        get() = "/fr/espace-pro/comptes-et-contrats/mes-contrats"

    val pathContractsBpf: String
        get() = "/fr/connexion/comptes-et-contrats/mes-contrats"

    val pathRoiOperationDispute: String
        get() = "/fr/secure/comptes-et-contrats/mes-cartes/contester-une-operation"

    val pathTransferSettings: String
        get() = "/fr/secure/virements-services/parametrage-virements"

    val pathInternationalPermanentTransfers: String
        get() = "/fr/secure/virements-services/virements/modifier-virement-permanent"

    val pathOnLineTransfer: String
        get() = "/fr/connexion/virements-services/releves-en-ligne"

    val pathOppositionCard: String
        get() = "/fr/secure/virements-services/oppositions/opposition-carte"

    val pathOppositionCheck: String
        get() = "/fr/secure/virements-services/oppositions/opposition-cheques"

    val pathOppositionDebit: String
        get() = "/fr/secure/virements-services/oppositions/opposition-prelevement"

    /**
     * Shares the /aiguillage-wspl/redirect/ prefix with the two entries below; only the last
     * segment separates the three.
     */
    val pathReleveContractList: String
        get() = "/aiguillage-wspl/redirect/releve"

    val pathEconsentementContractList: String
        get() = "/aiguillage-wspl/redirect/econsentement-list"

    val pathDematConsultation: String
        get() = "/aiguillage-wspl/redirect/dematConsultation"

    val pathAccountsAndContracts: String
        get() = "/fr/espace-pro/comptes-et-contrats"

    /**
     * startsWith on this value is also true for pathSettingsPfmAutoCateg, because the first six
     * characters of /profile/pfmAutoCateg are /profil.
     */
    val pathProfileInfoOther: String
        get() = "/profil"

    val pathFinancialProfilBpf: String
        get() = "/fr/secure/mes-outils/profil/profil-financier"

    val pathPersonalLoanCatalog: String
        get() = "/fr/souscription/credits/parcours-ppi"

    val pathPersonalLoanCatalogOther: String
        get() = "/fr/souscription/credits/pret-personnel-individuel"

    val pathPersonalLoanMyMobilitySimulationBpf: String
        get() = "/fr/financement/simulation-pret"

    val pathPersonalLoanMyMobilitySimulation: String
        get() = "/fr/secure/simulation-pret"

    val pathPersonalLoanWebview: String
        get() = "/fr/souscription/credits/pret-personnel-individuel-webview"

    val pathContestCardOperation: String
        get() = "/mes-outils/services/contester-operation-carte"

    /**
     * Ends with a slash, as do the other pathDynamic entries: /fr/assurer alone neither equals it
     * nor starts with it, while pathProductPageAssuranceMobileo does start with it.
     */
    val pathDynamicAssurer: String
        get() = "/fr/assurer/"

    val pathDynamicEmprunterBpf: String
        get() = "/fr/emprunter/"

    /**
     * Same text as pathDynamicEmprunterBpf and pathDynamicEmprunter; pathProductPageCreditExpense
     * also starts with it.
     */
    val pathDynamicEmprunterPro: String
        get() = "/fr/emprunter/"

    val pathDynamicEpargner: String
        get() = "/fr/epargner/"

    /**
     * Many entries start with this value, for example pathKeyPassPart, pathGlobalAllianceCard and
     * pathCashbackHub, so a prefix test on it catches all of them.
     */
    val pathDynamicGerer: String
        get() = "/fr/gerer/"

    val pathDynamicInvestissementBpf: String
        get() = "/fr/investissement/"

    val pathDynamicNosApplications: String
        get() = "/fr/ma-banque-et-moi/nos-applications/"

    /**
     * pathKeyPassPro and pathKeyPassBpf1 both start with this value.
     */
    val pathDynamicNotreOffrePro: String
        get() = "/fr/notre-offre-pro/"

    val pathDynamicPatrimoineBpf: String
        get() = "/fr/patrimoine/"

    /**
     * Same text as pathDynamicSouscriptionPro; pathPersonalLoanCatalog and pathProductHomiris
     * start with it, but pathCardUpgrade does not, since /secure comes before /souscription there.
     */
    val pathDynamicSouscriptionBpf: String
        get() = "/fr/souscription/"

    val pathDynamicSouscriptionPro: String
        get() = "/fr/souscription/"

    val pathProductPageAssuranceMobileo: String
        get() = "/fr/assurer/appareils-mobiles-instruments-paiement/assurance-mobileo"

    val pathProductHomiris: String
        get() = "/fr/souscription/assurance/protection-habitat"

    val pathUpdateCardCeilingOtp: String
        get() = "/otp/mpc"

    val pathDigitizedPin: String
        get() = "/otp/pin/recuperation"

    val pathEprivateContact: String
        get() = "/eprivate/contact"

    val pathCrmPokaModal: String
        get() = "/modalePoka"

    val pathFaq: String
        get() = "/faq"

    val pathRoiInitiateAClaim: String
        get() = "/fr/connexion/faire-une-reclamation"

    val pathRoiNewMessage: String
        get() = "/fr/espace-prive/mes-outils/messagerie"

    /**
     * Identical to pathProductPageSavingsChild.
     */
    val pathOfferEnfant: String
        get() = "/fr/constituez-une-epargne-pour-votre-enfant"

    val pathProductPagePersonalLoan: String
        get() = "/fp-pret-personnel"

    val pathCarbonFootprint: String
        get() = "/empreinte-carbone"

    /**
     * Ends with the text of pathCarbonFootprint, so endsWith on the shorter value is true for
     * both.
     */
    val pathCarbonFootprintAlternative: String
        get() = "/fr/vos-besoins/vos-projets/transition-energetique-et-ecologique/empreinte-carbone"

    val pathLegalNotice: String
        get() = "/securite-et-infos-legales"

    val pathRoiAssistance: String
        get() = "/fr/secure/assistance"

    val pathRoiTechnicalIssue: String
        get() = "/fr/connexion/resoudre-un-probleme-technique"

    val pathRoiTrackCreditRequest: String
        get() = "/fr/secure/comptes-et-contrats/suivre-ma-demande"

    val pathInternationalTransferSettings: String
        get() = "/mes-outils/profil/virement-international"

    val pathProfileAggregation: String
        get() = "/fr/connexion/mes-outils/profil/agregation"

    val pathProfileMyCards: String
        get() = "/connexion/profil/mes-cartes"

    /**
     * Is the tail of pathProfileMyCards and of pathCardsLimits, so endsWith on this value matches
     * all three.
     */
    val pathMyCards: String
        get() = "/mes-cartes"

    val pathSimulation: String
        get() = "/simulation"

    /**
     * The entry two below extends this path with /p2p, while the entry below it has no
     * /virements-services segment and so does not start with this one.
     */
    val pathPaylib: String
        get() = "/virements-services/paylib"

    val pathPaylibRoot: String
        get() = "/paylib"

    val pathPaylibP2p: String
        get() = "/virements-services/paylib/p2p"

    val pathMobilePayment: String
        get() = "/mobilepayment"

    val pathInsurelyBpf: String
        get() = "/fr/secure/comparateur-assurance"

    /**
     * Same text as the entry above.
     */
    val pathInsurelyPart: String
        get() = "/fr/secure/comparateur-assurance"

    val pathCardUpgrade: String
        get() = "/fr/secure/souscription/comptes-cartes-services/parcours-montee-en-gamme-carte-bancaire"
    // </editor-fold>

    val pathIntroPrivatisationBpf: String
        get() = "/fr/secure/webview/particuliers/introprivatisation/master.html"

    /**
     * Identical to the Bpf entry above and to the Pro entry below; these three are the only values
     * ending in an .html file name.
     */
    val pathIntroPrivatisationPart: String
        get() = "/fr/secure/webview/particuliers/introprivatisation/master.html"

    val pathIntroPrivatisationPro: String
        get() = "/fr/secure/webview/particuliers/introprivatisation/master.html"

    val pathAgencies: String
        get() = "/fr/nous-contacter/nous-trouver/trouver-une-agence"

    val pathContactBpf: String
        get() = "/fr/nous-contacter"

    val pathContactPro: String
        get() = "/fr/banque-contacts-pro/nous-contacter"

    val pathContactPart: String
        get() = "/fr/nous-contacter/nous-contacter"

    val pathContractsBpfOther: String
        get() = "/fr/espace-prive/comptes-et-contrats/mes-cartes"

    val pathCJmeContent: String
        get() = "/cjmecontent"

    val pathStocksNewsletter: String
        get() = "/newsletter/bourse"

    val pathOperations: String
        get() = "/releves"

    val pathMyAccounts: String
        get() = "/connexion/profil/mes-comptes"

    val pathBourse: String
        get() = "/fr/bourse/porsche-introduction-en-bourse"

    val pathMesComptes: String
        get() = "/mescomptes"

    /**
     * Same text as URI_SETTINGS_AUTO_CATEG in the companion object.
     */
    val pathSettingsPfmAutoCateg: String
        get() = "/profile/pfmAutoCateg"

    val pathSettingsOnlineStatements: String
        get() = "/onlineStatements"

    val pathRibAndDocuments: String
        get() = "/mes-outils/rib-et-documents"

    val pathCategorizationOperationSettings: String
        get() = "/mes-outils/profil/categorisation-automatique"

    val pathCategorizationBasedOffers: String
        get() = "/fr/secure/mes-outils/profil/categorisation/personnalisation"

    val pathPaypalReady: String
        get() = "/fr/gerer/cartes-moyens-paiement/paiement-mobile/confirmation"

    val pathPaypalAddCard: String
        get() = "/fr/gerer/cartes-moyens-paiement/paiement-mobile/ajout-carte-paypal"

    val pathSavingsAccount: String
        get() = "/piloter-mon-epargne"

    val pathCashbackRubric: String
        get() = "/cashback/rubric"

    val pathCashbackHub: String
        get() = "/fr/gerer/cartes-moyens-paiement/options-services-bancaires/cashback-mes-extras/offres"

    /**
     * Differs from the next entry only in the last segment; both, and the settings path after
     * them, start with /fr/mes-extras/.
     */
    val pathCashbackSubscribeWithOnBoarding: String
        get() = "/fr/mes-extras/didacticiel/complet"

    val pathCashbackSubscribeSkipOnBoarding: String
        get() = "/fr/mes-extras/didacticiel/cgu"

    val pathCashbackSettings: String
        get() = "/fr/mes-extras/settings"

    /**
     * Is a prefix of pathUpdateCardCeilingOtp and pathDigitizedPin, so where all three are tested
     * with startsWith this one must come after those two.
     */
    val pathSmsOtp: String
        get() = "/otp"

    val pathCheckScan: String
        get() = "/checkscan"

    val pathCheckScanOnboarding: String
        get() = "/checkscanonboarding"

    val pathOidcRedirect: String
        get() = "/pgg/as-front/v2/retail/authorize"

    /**
     * Third property returning /fr/emprunter/, with the same text as the Bpf and Pro variants.
     */
    val pathDynamicEmprunter: String
        get() = "/fr/emprunter/"

    val pathBpfTailoredAdvice: String
        get() = "/patrimoine-bpf"

    val pathBpfMagazineAdvice: String
        get() = "/actualites-bpf"

    val pathBpfAdviseSpace: String
        get() = "/financement-bpf"

    val pathExpense: String
        get() = "/depenses"

    val pathParrainage: String
        get() = "/parrainage"

    val pathOnePrev: String
        get() = "/app/oneprev"

    val pathLyfpay: String
        get() = "/lyfpay"

    /**
     * Starts with /app/ like pathOnePrev; the shorter path above it is not a prefix of this one
     * because /app comes first.
     */
    val pathLyfpaySubscription: String
        get() = "/app/lyfpay/authorize"

    /**
     * Is the tail of pathKeyPassPart, pathKeyPassPro, pathKeyPassBpf1 and pathKeyPassBpf2, so
     * endsWith on this value matches all four.
     */
    val pathCleDigitale: String
        get() = "/cle-digitale"

    val pathExtraBankingServices: String
        get() = "/fr/extra-banking-services"

    /**
     * Is the tail of pathBeneficiaries, which ends in /virements/mes-beneficiaires after its
     * longer prefix.
     */
    val pathMyBeneficiaries: String
        get() = "/virements/mes-beneficiaires"

    val pathInternationalTransfers: String
        get() = "/fr/secure/virements-services/virements/virement-internationnal"

    /**
     * Belongs to the class itself, so callers read the constant without creating an instance.
     */
    companion object {
        /**
         * A const val is inlined where it is used at compile time and can appear in annotations
         * and when branches. Its text equals pathSettingsPfmAutoCateg, but the two are separate
         * literals.
         */
        const val URI_SETTINGS_AUTO_CATEG = "/profile/pfmAutoCateg"
    }

}
