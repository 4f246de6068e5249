/*
 * Assembles the customer-information request from two in-memory sources and encrypts the only
 * field it protects. buildRequestParam copies data into the personal, process and professional
 * sections. Family and professional-situation fields come from the OnePrevSolution, and the rest
 * come from PrevoyanceUserInformation. The smoker flag becomes oui or non and is then RSA-OAEP
 * encrypted with the public key of the certificate stored in the user information, through
 * encryptWithCertificate and parseCertificate. The class holds no state, and any exception during
 * encryption ends as a null field rather than a thrown error.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import android.util.Base64

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceUserInformation

import java.nio.charset.Charset
import java.security.PublicKey
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.MGF1ParameterSpec

import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class CustomerInformationRequestBuilder {

    /**
     * userPersonalInformation, familySituation and professionalSituation are dereferenced
     * directly, so they are non-null, while processusInformations and userProfessionalInformation
     * may be null and are read with safe calls.
     */
    fun buildRequestParam(
        initInMemory: PrevoyanceUserInformation,
        updatedInMemory: OnePrevSolution
    ): OnePrevCustomerInformationRequestParam {
        val userPersonalInformation = initInMemory.userPersonalInformation
        val familySituation = updatedInMemory.familySituation
        // Married name, matrimonial regime, civil status and spouse birth date come from the
        // edited family situation, and the smoker flag from the edited solution; every other
        // personal field comes from the stored personal data.
        val personnalInformationRequestParam = PersonnalInformationRequestParam(
            title = userPersonalInformation.title,
            birthName = userPersonalInformation.birthName,
            firstName = userPersonalInformation.firstName,
            signCode = userPersonalInformation.signCode,
            marketCode = userPersonalInformation.marketCode,
            naturePersonCode = userPersonalInformation.naturePersonCode,
            rc = userPersonalInformation.rc,
            bPrivateBank = userPersonalInformation.bPrivateBank,
            commercialOfferCode = userPersonalInformation.commercialOfferCode,
            legalCapacity = userPersonalInformation.legalCapacity,
            gender = userPersonalInformation.gender,
            lastName = userPersonalInformation.lastName,
            marriedName = familySituation.marriedName,
            birthCountry = userPersonalInformation.birthCountry,
            birthCity = userPersonalInformation.birthCity,
            nationality = userPersonalInformation.nationality,
            emailAddress = userPersonalInformation.emailAddress,
            phoneNumber = userPersonalInformation.phoneNumber,
            indSmoker = updatedInMemory.isSmoker?.let { booleanToYesNo(it) }?.let {
                // A null isSmoker leaves indSmoker null, and true or false becomes oui or non
                // before encryption, so the field is also null when the certificate is missing or
                // encryption fails.
                encryptWithCertificate(
                    it,
                    initInMemory.certificat
                )
            },
            indConsent = userPersonalInformation.indConsent,
            dateConsent = userPersonalInformation.dateConsent,
            matrimonialRegime = familySituation.matrimonialRegimeCode,
            civilStatus = familySituation.civilStatusCode,
            birthDateSpouse = familySituation.birthDateSpouse,
            birthDate = userPersonalInformation.birthDate,
            employeeBnpp = userPersonalInformation.employeeBnpp,
            personalAddress = userPersonalInformation.personalAddress,
            familly = Family(
                childs = familySituation.familyChildren.map {
                    // Each child's relation label is mapped to a numeric code, and nbChild
                    // always equals the number of children sent.
                    JsonChild(
                        id = it.id,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        birthDate = it.birthDate,
                        parentage = toChildTypeCode(it.relativeLink)
                    )
                },
                nbChild = familySituation.familyChildren.size
            )
        )

        // When processusInformations is null every process field is null, yet an agencyAdresse
        // object is still sent with all nine of its fields null.
        val processusInformationRequestParam = JsonProcessusInformationsRequestParam(
            journeyId = initInMemory.processusInformations?.journeyId,
            channel = initInMemory.processusInformations?.channel,
            media = initInMemory.processusInformations?.media,
            agentId = initInMemory.processusInformations?.agentId,
            uotmf = initInMemory.processusInformations?.uotmf,
            uoCustomer = initInMemory.processusInformations?.uoCustomer,
            agencyAdresse = JsonAgencyAdresse(
                uoAdresseCity = initInMemory.processusInformations?.agencyAdresse?.uoAdresseCity,
                uoAdresseLine1 = initInMemory.processusInformations?.agencyAdresse?.uoAdresseLine1,
                meduoAdresseLine2ia = initInMemory.processusInformations?.agencyAdresse?.meduoAdresseLine2ia,
                uoAdresseLine3 = initInMemory.processusInformations?.agencyAdresse?.uoAdresseLine3,
                uoAdresseLine4 = initInMemory.processusInformations?.agencyAdresse?.uoAdresseLine4,
                uoAdresseLine5 = initInMemory.processusInformations?.agencyAdresse?.uoAdresseLine5,
                uoAdressePostalCode = initInMemory.processusInformations?.agencyAdresse?.uoAdressePostalCode,
                uoPhoneNumber1 = initInMemory.processusInformations?.agencyAdresse?.uoPhoneNumber1,
                uoPhoneNumber2 = initInMemory.processusInformations?.agencyAdresse?.uoPhoneNumber2
            )
        )

        val professionalSituation = updatedInMemory.professionalSituation
        val userProfessionalInformation = initInMemory.userProfessionalInformation
        // Situation, status, profession, contract, plan, risk-class and agreement values come from
        // the edited professional situation, and cape, business sector, employer, TNS fields,
        // address and incomes from the stored professional information; jobStartDateFormat is
        // always null.
        val professionalInformationRequestParam = ProfessionalInformationRequestParam(
            cProfessionalSituation = professionalSituation.professionalSituationCode,
            lProfessionalSituation = professionalSituation.professionalSituationLabel,
            cAPE = userProfessionalInformation?.cape,
            jobStartDate = professionalSituation.jobStartDate,
            jobStartDateFormat = null,
            cMandatoryPlan = professionalSituation.mandatoryPlanCode,
            lMandatoryPlan = professionalSituation.mandatoryPlanLabel,
            cProfessionalStatus = professionalSituation.professionalStatusCode,
            lProfessionalStatus = professionalSituation.professionalStatusLabel,
            cRiskClass = professionalSituation.riskClassCode,
            cProfession = professionalSituation.professionCode,
            lProfession = professionalSituation.professionLabel,
            cTypeContract = professionalSituation.typeContractCode,
            lTypeContract = professionalSituation.typeContractLabel,
            cCollectiveAgreement = professionalSituation.collectiveAgreementCode,
            lCollectiveAgreement = professionalSituation.collectiveAgreementLabel,
            cBusinessSector = userProfessionalInformation?.businessSectorCode,
            lBusinessSector = userProfessionalInformation?.businessSectorLabel,
            employingParty = userProfessionalInformation?.employingParty,
            senBeforeUnemp = userProfessionalInformation?.senBeforeUnemp,
            indTNS = userProfessionalInformation?.indTNS,
            monthClosureTNS = userProfessionalInformation?.monthClosureTNS,
            professionalAdresse = JsonProfessionalAddress(
                titleLine1Party = userProfessionalInformation?.professionalAddress?.titleLine1Party,
                titleLine2Party = userProfessionalInformation?.professionalAddress?.titleLine2Party,
                addressLine1Party = userProfessionalInformation?.professionalAddress?.addressLine1Party,
                addressLine2Party = userProfessionalInformation?.professionalAddress?.addressLine2Party,
                addressLine3Party = userProfessionalInformation?.professionalAddress?.addressLine3Party,
                postalCodeParty = userProfessionalInformation?.professionalAddress?.postalCodeParty,
                addressCityParty = userProfessionalInformation?.professionalAddress?.addressCityParty,
                addressCountryParty = userProfessionalInformation?.professionalAddress?.addressCountryParty
            ),
            listIncomes = userProfessionalInformation?.incomes?.map {
                // listIncomes is null when the stored professional information or its incomes are
                // null; otherwise it holds one JsonIncome per income, in the same order, built
                // positionally.
                JsonIncome(
                    it.year,
                    it.amount,
                    it.natureCode,
                    it.periodicity
                )
            }
        )

        return OnePrevCustomerInformationRequestParam(
            personnalInformation = personnalInformationRequestParam,
            processusInformations = processusInformationRequestParam,
            professionalInformation = professionalInformationRequestParam
        )
    }

    /**
     * publicKey holds the Base64-encoded certificate that parseCertificate reads, not a bare key;
     * the result is the single-line Base64 ciphertext, or null on blank input or any exception.
     */
    fun encryptWithCertificate(text: String, publicKey: String?): String? {
        try {
            if (publicKey.isNullOrBlank().or(publicKey?.trim() == null)) {
                return null
            }

            val certificate = parseCertificate(publicKey)
            val certificatePublicKey: PublicKey = certificate.publicKey
            // The explicit spec fixes both the OAEP digest and the MGF1 mask digest to SHA-256
            // with an empty label, instead of leaving the MGF1 digest to the provider's default;
            // decryption must use the same parameters.
            val oaepParams = OAEPParameterSpec(
                "SHA-256",
                "MGF1",
                MGF1ParameterSpec.SHA256,
                PSource.PSpecified.DEFAULT
            )
            val oaepFromAlgo: Cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            oaepFromAlgo.init(Cipher.ENCRYPT_MODE, certificatePublicKey, oaepParams)
            val bytes = text.toByteArray(Charset.forName("UTF-8"))
            val byteEncrypted = oaepFromAlgo.doFinal(bytes)
            // Flag 0 is Base64.DEFAULT, which wraps output every 76 characters and adds a final
            // newline; a 256-byte ciphertext gives 344 characters over five lines, so the next
            // line joins them into one.
            val result = Base64.encodeToString(byteEncrypted, 0)

            return result.trim().replace("\n", "")
        } catch (exception: Exception) {
            // CertificateException from parseCertificate, unsupported-algorithm and key errors all
            // end here as null.
            return null
        }
    }

    /**
     * Matching is exact and case-sensitive after trimming: " Enfant commun " gives 1 and "Enfant
     * du conjoint" gives 2, while null, unknown labels or "enfant commun" all give 3.
     */
    fun toChildTypeCode(label: String?): String {
        return when (label?.trim()) {
            "Enfant commun" -> "1"
            "Enfant du conjoint" -> "2"
            else -> "3"
        }
    }

    @Throws(CertificateException::class)
    fun parseCertificate(certificateEncodedInBase64Array: String?): X509Certificate {
        // The string's UTF-8 bytes are Base64-decoded, and the resulting text is fed to the X.509
        // factory; a parse failure is thrown as CertificateException.
        val bytes = certificateEncodedInBase64Array?.toByteArray(Charset.forName("UTF-8"))
        // The certificate arrives base64-encoded on top of its PEM form
        val certificatePemStrippedHeaderAndFooter = Base64.decode(bytes, Base64.NO_PADDING)
        val byteToString = certificatePemStrippedHeaderAndFooter.decodeToString()

        return CertificateFactory.getInstance("X.509")
            .generateCertificate(byteToString.byteInputStream()) as X509Certificate
    }

    /**
     * These French words are the plaintext that gets encrypted into indSmoker.
     */
    fun booleanToYesNo(value: Boolean): String = if (value) "oui" else "non"

    companion object
}
