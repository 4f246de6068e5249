/*
 * Maps each feature flag constant to the exact string key it is known by, and converts in both
 * directions between the constant and that key. toString returns the key, so any string built from
 * a constant, including prefixedKey, carries the key and not the Kotlin constant name. fromKey
 * goes the other way, scanning the constants in declaration order for an exact key match. The
 * companion also holds two fixed strings that share the "key_feature_flipping_" form with
 * prefixedKey.
 */
package fr.lorveto.shared.featureflipper

/**
 * Enumerates the feature flags with their respective keys.
 *
 * @param key Name of the feature flag
 */
enum class FeatureFlag(private val key: String) {
    /**
     * The string passed to each constant is its key, the only value toString and fromKey compare
     * against, so renaming a constant is harmless but editing its string changes which incoming
     * key selects it and which prefixed key it produces.
     */
    NFC_ACTIVATION("indSansContactNFC"),
    CARD_BLOCK("indBloquerCarte"),
    MOBILE_PAYMENT("indPaiementMobileCarteVirtuelle"),
    HELLO_ONE("indHelloOne"),
    HELLO_PRIME("indHelloPrime"),
    AURORE_MATMUT("indDetailContratMatmut"),
    WEATHER("indMeteo"),
    WEATHER_V2("indMeteoV2"),
    WEATHER_PREF_V2("indPreferenceMeteoV2"),
    TRANSFER("indVirement"),
    OLD_PERMANENT_TRANSFER("indVPP"),
    /**
     * Not every key follows the "ind" pattern (this one, NEW_TRANSFER_REFACTORING_PERMANENT and
     * LEGAL_INFO_CHART_AND_NOTICE_PDF_DOWNLOAD do not), which is fine because lookup is a plain
     * string equality with no pattern assumed.
     */
    FULL_TRANSFER("fullTransfer"),
    TRANSFER_INFORM_BENEFICIARY("indInformerBenef"),
    INTERNATIONAL_TRANSFER("indActivDesactivVI"),

    /**
     * flag to enable/disable the option of instant transfer
     */
    OPTION_INSTANT_TRANSFER("indOptionVirementIP"),

    /**
     * flag to enable/disable the instant transfer feature
     */
    INSTANT_TRANSFER("indVirementIP"),


    /**
     * flag to enable/disable the instant transfer feature for MC
     */
    INSTANT_TRANSFER_MC("indVirementIP2"),
    /**
     * Keys that share a stem stay distinct because fromKey matches the whole string:
     * "indVirementIP" selects INSTANT_TRANSFER only, never INSTANT_TRANSFER_PRO
     * ("indVirementIPpro") or INSTANT_TRANSFER_MC ("indVirementIP2").
     */
    INSTANT_TRANSFER_PRO("indVirementIPpro"),

    /**
     * flag to enable/disable the instant transfer feature
     */
    INSTANT_TRANSFER_BPF("indVirementIPbpf"),

    /**
     * flag to enable/disable the instant transfer feature for MC
     */
    INSTANT_TRANSFER_MC_BPF("indVirementIPbpf2"),


    INTERNATIONAL_BANK_TRANSFER("indVirementInternational"),
    NEW_TRANSFER_REFACTORING_PERMANENT("NewTransferRefactoringPermanent"),
    BENEFICIARIES("indBeneficiaire"),
    CHECKBOOKS_ORDER("indChequier"),
    CHAT("indChat"),
    CARDS("indCarte"),
    LIFE_INSURANCE("indMefav"),
    ACCOUNT_SPECIFICATION("indCaracComptes"),
    ACCOUNT_NEW_SPECIFICATION("indCaraComptesSavings"),
    DEMAT("indDemat"),
    INBOX("indMessagerie"),
    RIB("indRib"),
    DYNACAAP("indDynacaap"),
    PAYLIB("indPaylib"),
    MARKET_DATA("indMarche"),
    RDV("indRDV"),
    RDV_V2("indRDVV2PART"),
    ONBOARDING("indOnboarding"),
    MARKET_TRANSACTIONAL("indBourseTX"),
    KYC("indKYC"),
    NEW_PFM("indPFMLot1"),
    NEW_BFM("indBFM"),
    PFM_URL("indPFMLot1URL"),
    /**
     * This key and NEW_INCITATION_ANR's "indIncitationANR" differ only in the case of one letter,
     * and fromKey compares case-sensitively. For example, "indIncitationANR" resolves to
     * NEW_INCITATION_ANR and "indincitationANR" resolves to INCITATION_ANR.
     */
    INCITATION_ANR("indincitationANR"),
    NEW_INCITATION_ANR("indIncitationANR"),
    ANR("indANR"),
    OPPOSED_DEBIT("indOppoprelevement"),
    AGGREGATION("indAgregation"),
    AGGREGATION_BPF("indAgregationBPF"),
    AGGREGATION_PRO("indAgregationPRO"),
    SCAN_CHECK("indScanChq"),
    SCAN_BOX("indScanbox"),
    SCAN_CHECK_AUTO("indScanChqCameraAuto"),
    SCAN_CHECK_AUTO_DELAY("indScanChqCameraAutoDelay"),
    FINGERPRINT("indTouchId"),
    CARD_UPGRADE("indMEG"),
    CARD_UPGRADE_INIT("indMEGInitVersion"),
    SOS_CARD("indSOScartes"),
    SAVING_HUB("indHubEpargne"),
    INSURANCE("indAssurances"),
    CLIENT_PROFILE("indProfilClient"),
    RISK_PROFILE("indProfilRisque"),
    HELP_INSURANCE_HUB("indContactAssistanceAssurance"),
    LEGAL_INFO_CHART_AND_NOTICE_PDF_DOWNLOAD("legalInfoChartAndNoticePdfDownload"),
    GDPR("indGDPR"),
    BECOME_CLIENT_OPEN_MODE("indModeOuverture2"),
    URL_EER_FREELANCE("indEERComptePRO"),
    URL_EER_PRO_ET_PM("indEERpm"),
    EER_INDIV_ACCOUNT("indEERCompteIndiv"),
    INDIV_ACCOUNT_MODE("indModeCompteIndiv"),
    BECOME_CLIENT("indDevenirClient"),
    BMM_ACCOUNTS("indNotificationCenter"),
    BMM_ACCOUNTS_WITHOUT_MARK("indNotificationCenterWithoutPastille"),
    NOTIFICATIONS_PARAM_CENTER("indCentreParamNotifications"),
    NOTIFICATIONS_PARAM_CENTER_FREELANCE("indNotifFreelance"),
    ANR_KEYPASS("indANR_cledigitale"),
    LYF_PAY("indLyfPay"),
    NEW_KEYPASS("indNewKeyPass"),
    NEW_KEYPASS_2022("indNewKeyPass2022"),
    WAITING_CONTRACT("indContratsEnAttente"),
    WAITING_CONTRACT_PHONE("indWaitingContractPhone"),
    ONLINE_PAYMENT("indPaiementLigneVAD"),
    FOREIGN_PAYMENT("indCustInControlGeoblocking"),
    SPONSORSHIP("indParrainageMenu"),
    NOTATION("indNotation"),
    MARKET_NEWSLETTER("indLettreBourse"),
    PERSONAL_LOAN("indPretperso"),
    PERSONAL_LOAN_GEDEO_ENTRY("indPretperso_entreeGedeo"),
    PERSONAL_LOAN_NON_POKA("indPretpersoNonPoka"),
    BUY_MY_HOME("indSimulateursCreditsImmo"),
    HUB_PRODUCTS("indHubProduits"),
    WAITING_CONTRACT_ALLOWED_TYPE("indWaitingContractEspritLibre"),
    SEARCH_AGENCIES("indRechercheagencesdistributeurs"),
    ECONSENTEMENT_MODALITY_SIGNATURE("indEconsentementModalitySignature"),
    SAVING_HUB_AGGREGATION("indHubEpargneExterne"),
    KEYPASS_NEW_ENROLMENT("indNewEnrolmentJourney"),
    NATIVE_CHATBOT("indChatbotNatif"),
    NATIVE_CHATBOT_OFFLINE("indChatbotNatifOffline"),
    /**
     * This key starts with a capital "I", unlike most others, so a lowercase "indclausebenef" does
     * not resolve to this constant and fromKey returns null for it.
     */
    BENEFICIARY_CLAUSE("Indclausebenef"),
    CLIENT_MECONTENT("indClientmecontent"),
    BPF_RECOMMENDATION("indConseilBPF"),
    EDOC_TEST("indDevEdoc"),
    REFACTO_BOURSE_TRANSAC_TEST("indDevRefactoBourseTransac"),
    EDOC("indeDoc"),
    TIPSECTION("indRubriqueAstuces"),
    LIFE_INSURANCE_VL("indASVVL"),
    LIFE_INSURANCE_HUB("indASV"),
    TIPSECTION2("indRubriqueAstuces2"),
    DEMAT_ONLINE_STATEMENT("indRelevesEnLigne"),
    VPP_MODIFY("indVppModif"),
    DEMAT_ORL("indDematORL"),
    DEMAT_ORL_DEACTIVATION("indRelevesEnLigneDesactivation"),
    ATM_STATUS("indStatutATM"),
    KYC_PUSH("indPushKYC"),
    EXPENSES_ADVICE_PFM("indConseilDepensesPFM"),
    OVERDRAFT_FACILITIES("indFacilitedecaisse"),
    CHECK_OPPOSITION("indOppochequeV2"),
    PAYLIB_QUICK_ACCESS_PREHOME("indQuickAccessPaylibPrehome"),
    PAYLIB_QUICK_ACCESS_BENEFICIARY("indQuickAccessPaylibBenef"),
    PAYLIB_P2P("indPaylibP2P"),
    BPF_E_PRIVATE("indEprivate"),
    PAYLIB_IP("indPaylibIP"),
    NHB_CAGNOTTE("indCagnotte"),
    BPF_E_PRIVATE_PHOTO("indEprivatephoto"),
    HELLO_PLUS("indHelloPlus"),
    LDDS("indLDDS"),
    MON_ADRESSE_EMAIL("indMonAdresseEmail"),
    AGGREGATION_DSP2("indBIDsp2"),
    AGGREGATION_ERRORS_DSP2("indAggregationErrorsDsp2"),
    NATIVE_CHATBOT_CONNECTE("indChatbotConnecteNatif"),
    MY_HELLOBANK_PRODUCTS("indProduitsHelloBank"),
    TAILORED_ADVICE("indTailored"),
    CAMPUS_SERVICES("indCampusServices"),
    CATEG_AUTO_PFM("indCategAutoPFM"),
    PARTAGE_CONSENTEMENTS("indPartageConsentements"),
    PARTAGE_CONSENTEMENTS_REVOCATION("indRevocationAgregateur"),
    OTP_VOCAL("indOTPVocal"),
    SOS_CARTES_LOT_2("indSOScarteslot2"),
    INSTANT_POSITION("indInstantPosition"),
    MOBILEO("indMobileo"),
    MON_OFFRE("indMonOffre"),
    CELEBRUS("indCRM"),
    CELEBRUS_REBOND_DASHBOARD("indRebondCRM"),
    CELEBRUS_REBOND_ROP("indRebondCRM_Home"),
    CELEBRUS_REBOND_PAYMENT("indRebondCRM_Paiements"),
    CELEBRUS_REBOND_TRANSFER_INTERSTITIAL("indRebondCRM_InterstitielVirement"),
    CELEBRUS_REBOND_ACCOUNTS_BANNER("indRebondCRM_UDC"),
    GESTION_CARTE_LYF_PAY("indGestionCarteLyfPayv2"),
    GESTION_CARTE_PAYLIB("indGestionCartePaylibv2"),
    GESTION_CARTE_VOYAGE("indAssuranceSPB"),
    SUIVI_PUBLICITAIRE("indSuiviPublicitaire"),
    REINITIALISE_SECRET_CODE_BY_SMS("indReinitCodeSecretSMS"),
    RECUP_ID_TELEMATIC("indRecupIdTelematique"),
    REINITIALISE_SECRET_CODE_BY_SMS_WEBVIEW("indReinitCodeSecretSMSWebview"),
    HB_FREELANCE("indBlocageHbPro"),
    STRONG_AUTHENT_AF90("indIdentAF"),
    ADD_INTERNATIONAL_BENEFICIARY("indAjouterBeneficiaireInter"),
    ADD_SEPA_FRANCE_BENEFICIARY("indAjouterBeneficiaireFrance"),
    UPDATE_BENEFICIARY("indModifierBeneficiaire"),
    CARBON_FOOTPRINT("indCarbon"),
    PAYLIB_RECEPTION_AUTO("indPaylibReceptionAuto"),
    VIRTUAL_CARD("indCarteVirtuelle"),
    ONLINE_REVIEWS("indAvisOnline"),
    LIVRET_A("indLivretA"),
    HOME_INSURANCE("indDevisHabitation"),
    HOME_INSURANCE_STUDENT("indDevisHabitationEtudiant"),
    AUTO_INSURANCE("indDevisAutomobile"),
    MY_BUSINESS_ASSISTANT("indMBA"),
    GEDEO("indGEDEO"),
    SMART_CONTESTATION("indSmartContestation"),
    SMART_CONTESTATION_NEW("indSmartContestationNEW"),
    SMART_CONTESTATION_PRO("indSmartContestationPRO"),
    LYF_PRO("indLyfPro"),
    CARD_UPGRADE_DYNAMIC_CRYPTOGRAM("indMEG_CVVD"),
    KYC_COERCION("indKYC_Coercion"),
    DIGITAL_ASSISTANCE("indAssistanceDigitale"),
    AVIS_ONLINE_HB("indAvisOnlineHB"),
    AVIS_ONLINE_FREELANCE("indAvisOnlineFreelance"),
    RIB_DOWNLOAD_V2("indTelechargerRibV2"),
    ONE_TRUST("indOneTrust"),
    ECONSENTEMENT_V2("indeConsentement2"),
    URGENCE_ADRESSER_RECLAMATION("indFormulaireReclamation"),
    URGENCE_ADRESSER_RECLAMATION_PART("indFormulaireReclamationPART"),
    ACTIVATION_ADRESSE_EMAIL("indActivationAdresseEmail"),
    RIB_LIST_V2("indListeRibV2"),
    OFFRE_HELLO_BANK_PRO("indMonOffreHbPro"),
    RIB_DETAIL_V2("indDetailRibV2"),

    /**
     * Permanent transfer flag
     */
    PERMANENT_TRANSFER("indVirementPermanent"),
    GTEA("indGTEA"),
    RPIM("indRPIM"),
    MEG("indParcoursMEGCible"),
    MEG_CARD_DETAILS_ENTRY_POINT("indMEGCibleDetailCarte"),
    /**
     * Underscores inside a key are kept as they are; the prefixed key for this constant is
     * "key_feature_flipping_ind_ModeDemo_MC_V2".
     */
    MODE_DEMO_MC_V2("ind_ModeDemo_MC_V2"),
    UDC_PRO("indUdcPro"),
    PRODUIT_HELLOBANK_PRO("indProduitsHellobankPro"),
    GEDEO_ONE_PREV("indOnePrev_entreeGedeo"),
    ACCEO("indAcceo"),
    ENCART_ANALYSE("indEncartAnalyseTmp"),
    NATIVE_APP_REVIEW("indNotationNative"),
    NFC_ORIGIN("indSansContactNFCOrigin"),
    PREFERENCES_MARKETING("indDashboardSollicitationsCo"),
    HELLO_PAY("indHelloPay"),
    CASHBACK("indParcoursCashBack"),
    ENROLBOOST("indincitationEnrolBoostCD"),
    ACCESSIBILITY_SPACE("indEspaceAccesibilite"),
    KYC_IPE("indIPEKYC"),
    CONSENT_CARBON_FOOTPRINT("indConsentCarbone"),
    CONSENT_PAPERNEST("indConsentPapernest"),
    MASTERBOT_PRO("indMasterbotPro"),
    MASTERBOT_HB_PRO("indMasterbotHbPro"),
    BFM_WEBVIEW("indBfmWebview"),
    CONSENT_PARTNER("indConsentPartner"),
    CONSENT_CUSTOM("indConsentCustom"),
    ROI_ASSISTANCE("indROI_assistance"),
    AGATHE("indAgathe"),
    MIGRATION_INBENTA("indMigInbenta"),
    ANR_MAIL_V2("indAnrMailV2"),
    PAYPAL("indPaypal"),
    C2_BOURSE("indC2Bourse"),
    BEYOND_BANKING("indBeyondBanking"),
    THREATMETRIX("indThreatMetrix"),
    THEME_MESSAGE("indThemeMessage"),
    NOTIFICATIONS_PREFERENCES_V2("indPreferences"),
    MULTI_PROFIL("indMultiProfil"),
    INBOX_EI_PRO("indMessagerieEiPro"),
    PERSONAL_LOAN_SIMULATION_V2("indPersonalLoanSimulationV2"),
    VERSIONING("indVersioning"),
    CARBON_FOOTPRINT_ROP("indDEC"),
    MY_MOBILITY("indMaMobilite"),
    CARBON_FOOTPRINT_WIDGET("indDEC_WIDGET"),
    REFONTE_PAYLIB("indRefontePaylib"),
    NEW_MC("indNewMC"),
    PARCOURS_VIRTUAL_CARD("indParcoursCarteVirtuelle"),
    RESTITUTION_OFFRES_DUO("indRestitutionOffresDuo"),
    RAPPEL_A_CHAUD("indRAC"),
    REFONTE_HUB_DOC("indRefonteHubDoc"),
    LOGIN_KEYPASS("indLoginCD"),
    LEP("indLEP"),
    END_CONTRACT("indResiliations3Clics"),
    RESILIATIONS_3CLICS_DECO("indResiliations3ClicsDeco"),
    ROI_CONTACT_MENU("indContactBurger"),
    CDEMAT("indCDemat"),
    PIN_DIGIT("indParcoursPinDigitalise"),
    REFUSE_CDEMAT("indRefusDemat"),
    FORGOT_SECRET_CODE("indForgotSecretCode"),
    INSURELY("indInsurely"),
    CHATLIVE_PRO("indChatliveHbPro"),
    REFONTE_HUB_CARD("indRefonteHubCartes"),
    DONNEES_PERSO_HB("indDonneesPersoHB"),
    EUROP_ASSISTANCE_PROTEGER("indEuropAssistanceProteger"),
    SUPPRESSION_DES("indSuppressionDES"),
    REFONTE_HUB_DECOUVRIR("indhubDecouvrirV2"),
    FLAG_SHIP("indFlagShip"),
    SCAN_CHECK_IBAN_CHIFFRE("indScanChqIbanChiffre"),
    FLAG_BENEFICIARY("indFlagBeneficiare"),
    MOBILEO_DISASTER_DECLARATION("indMobileoSinistre"),
    CHANGE_CARD_CEILING("indParcoursModifPlafondCarteAF"),
    PERMANENT_TRANSFER_PRO("indVPPpro"),
    PERSONAL_LOAN_MULTI("indPretPersoMulti"),
    REFACTO_HUB_DOC_MC("indRefactoHubDocMC"),

    /**
     * The semicolon closes the constant list, which Kotlin requires before the property, override
     * and companion that follow. Declaration order here is also the order fromKey scans in, so if
     * two constants were ever given the same key, only the earlier one could be returned.
     */
    SAVING_HUB_REDESIGN("indRefonteHubEpargne");

    /**
     * Built through the string template, which calls toString, so it uses the key rather than the
     * constant name: WEATHER gives "key_feature_flipping_" + "indMeteo" =
     * "key_feature_flipping_indMeteo". A new string is built on every read, since the getter has
     * no backing field.
     */
    val prefixedKey: String
        get() = KEY_FF_PREFIX + this

    /**
     * Falls back to the constant name only when the key is empty. Every constant listed above has
     * a non-empty key, so this currently always returns the key. For example,
     * CARD_BLOCK.toString() is "indBloquerCarte" and not "CARD_BLOCK", which also affects string
     * interpolation and logging of these values.
     */
    override fun toString(): String {
        return if (key.isEmpty()) name else key
    }

    companion object {
        /**
         * Public, and shares the same "key_feature_flipping_" start as the prefixed keys, followed
         * by "overridden". It would equal a flag's prefixedKey only if some flag had the key
         * "overridden", and no constant above does.
         */
        const val KEY_FF_OVERRIDDEN: String = "key_feature_flipping_overridden"

        /**
         * Private, so strings in this form are produced only through prefixedKey. Changing this
         * value changes every prefixed key at once.
         */
        private const val KEY_FF_PREFIX = "key_feature_flipping_"

        /**
         * Returns the FeatureFlag corresponding to the given key
         *
         * @param key Key of the FeatureFlag to find
         * @return FeatureFlag which matching the given `key`, `null` if no FeatureFlag were found
         */
        @JvmStatic
        fun fromKey(key: String): FeatureFlag? {
            // values() returns a fresh array of all constants on each call, so each lookup is a
            // linear scan over the whole list with no caching. A key that matches nothing walks
            // the entire array before returning null.
            for (featureFlag in values()) {
                // Compares against the raw key, not the prefixed key or the constant name.
                // fromKey("indMeteo") returns WEATHER, but
                // fromKey("key_feature_flipping_indMeteo") and fromKey("WEATHER") both return
                // null. The comparison is exact and case-sensitive, with no trimming of spaces.
                if (key == featureFlag.key) {
                    return featureFlag
                }
            }
            // Reached when no constant's key equals the input, including the empty string, since
            // every listed key is non-empty. Callers have to handle null for unknown keys.
            return null
        }
    }
}
