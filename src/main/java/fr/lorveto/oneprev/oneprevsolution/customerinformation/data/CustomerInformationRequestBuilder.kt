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
     * Combines the initial user information with the edited solution; family, smoker status and
     * most professional fields come from the edited side, identity and address from the initial
     * side.
     */
    fun buildRequestParam(
        initInMemory: PrevoyanceUserInformation,
        updatedInMemory: OnePrevSolution
    ): OnePrevCustomerInformationRequestParam {
        val personnalInformationRequestParam = PersonnalInformationRequestParam(
            customerFirstName = initInMemory.userPersonalInformation.customerFirstName,
            customerLastName = initInMemory.userPersonalInformation.customerLastName,
            birthDate = initInMemory.userPersonalInformation.birthDate,
            paysNaissanceCode = initInMemory.userPersonalInformation.paysNaissanceCode,
            lieuNaissance = initInMemory.userPersonalInformation.lieuNaissance,
            civility = initInMemory.userPersonalInformation.civility,
            civilityDescription = initInMemory.userPersonalInformation.civilityDescription,
            householdClass = initInMemory.userPersonalInformation.householdClass,
            socioProfessionalCategory = initInMemory.userPersonalInformation.socioProfessionalCategory,
            postcode = initInMemory.userPersonalInformation.postcode,
            city = initInMemory.userPersonalInformation.city,
            cityCode = initInMemory.userPersonalInformation.cityCode,
            searchCode = updatedInMemory.familySituation.searchCode,
            situationFamiliale = initInMemory.userPersonalInformation.situationFamiliale,
            familialSituationDate = initInMemory.userPersonalInformation.familialSituationDate,
            nationalite = initInMemory.userPersonalInformation.nationalite,
            telephoneNumber = initInMemory.userPersonalInformation.telephoneNumber,
            telephoneType = initInMemory.userPersonalInformation.telephoneType,
            smokerStatus = updatedInMemory.isSmoker?.let { booleanToYesNo(it) }?.let {
                // Smoker status is sent only encrypted; with no certificate or any encryption
                // failure the field is null, the same as when isSmoker is unknown.
                encryptWithCertificate(
                    it,
                    initInMemory.certificat
                )
            },
            firstPreferencesContact = "oui",
            secondPreferencesContact = null,
            matrimonialRegime = updatedInMemory.familySituation.matrimonialRegime,
            matrimonialRegimeCode = updatedInMemory.familySituation.matrimonialRegimeCode,
            searchLabel = updatedInMemory.familySituation.searchLabel,
            naissancePays = initInMemory.userPersonalInformation.naissancePays,
            postalLibelle = initInMemory.userPersonalInformation.postalLibelle,
            statutColab = initInMemory.userPersonalInformation.statutColab,
            family = Family(
                children = updatedInMemory.familySituation.children.map {
                    // Each child's relation label is mapped to a numeric code, and nombreEnfant
                    // always equals the number of children sent.
                    JsonChild(
                        id = it.id,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        birthDate = it.birthDate,
                        childType = toChildTypeCode(it.relativeLink)
                    )
                },
                nombreEnfant = updatedInMemory.familySituation.children.size
            )
        )

        // Every field here is null when processusInformations is absent, but an address object is
        // still sent with all fields null.
        val processusInformationRequestParam = JsonProcessusInformationsRequestParam(
            journeyId = initInMemory.processusInformations?.journeyId,
            channel = initInMemory.processusInformations?.channel,
            media = initInMemory.processusInformations?.media,
            agentId = initInMemory.processusInformations?.agentId,
            uotmf = initInMemory.processusInformations?.uotmf,
            uoCustomer = initInMemory.processusInformations?.uoCustomer,
            agencyAdresse = JsonAgencyAdresse(
                city = initInMemory.processusInformations?.agencyAdresse?.uoAdresseCity,
                line1 = initInMemory.processusInformations?.agencyAdresse?.uoAdresseLine1,
                line2 = initInMemory.processusInformations?.agencyAdresse?.meduoAdresseLine2ia,
                line3 = initInMemory.processusInformations?.agencyAdresse?.uoAdresseLine3,
                line4 = initInMemory.processusInformations?.agencyAdresse?.uoAdresseLine4,
                line5 = initInMemory.processusInformations?.agencyAdresse?.uoAdresseLine5,
                postalCode = initInMemory.processusInformations?.agencyAdresse?.uoAdressePostalCode,
                phoneNumber1 = initInMemory.processusInformations?.agencyAdresse?.uoPhoneNumber1,
                phoneNumber2 = initInMemory.processusInformations?.agencyAdresse?.uoPhoneNumber2
            )
        )

        val professionalInformationRequestParam = ProfessionalInformationRequestParam(
            professionalStatus = updatedInMemory.professionalSituation.professionalStatus,
            professionalStatusCode = updatedInMemory.professionalSituation.professionalStatusCode,
            capeCode = initInMemory.userProfessionalInformation?.cape,
            activityLabel = updatedInMemory.professionalSituation.activityLabel,
            companyName = null,
            certifList = updatedInMemory.professionalSituation.certifList,
            contractEndDate = updatedInMemory.professionalSituation.contractEndDate,
            isRetired = updatedInMemory.professionalSituation.isRetired,
            endPayrollDate = updatedInMemory.professionalSituation.endPayrollDate,
            nonPayrollReason = updatedInMemory.professionalSituation.nonPayrollReason,
            versionQuestionaire = updatedInMemory.professionalSituation.versionQuestionaire,
            activityChoice = updatedInMemory.professionalSituation.activityChoice,
            codeSerie = updatedInMemory.professionalSituation.codeSerie,
            activityDescription = updatedInMemory.professionalSituation.activityDescription,
            originPro = updatedInMemory.professionalSituation.originPro,
            originProCode = updatedInMemory.professionalSituation.originProCode,
            professionalActivityCode = initInMemory.userProfessionalInformation?.businessSectorCode,
            employingParty = initInMemory.userProfessionalInformation?.employingParty,
            segmentApecita = initInMemory.userProfessionalInformation?.segmentApecita,
            indTNS = initInMemory.userProfessionalInformation?.indTNS,
            mandatoryPlan = initInMemory.userProfessionalInformation?.mandatoryPlan,
            closureMonthTNS = initInMemory.userProfessionalInformation?.monthClosureTNS,
            professionalAddress = JsonProfessionalAddress(
                titleLine1Party = initInMemory.userProfessionalInformation?.professionalAddress?.titleLine1Party,
                titleLine2Party = initInMemory.userProfessionalInformation?.professionalAddress?.titleLine2Party,
                addressLine1Party = initInMemory.userProfessionalInformation?.professionalAddress?.addressLine1Party,
                addressLine2Party = initInMemory.userProfessionalInformation?.professionalAddress?.addressLine2Party,
                addressLine3Party = initInMemory.userProfessionalInformation?.professionalAddress?.addressLine3Party,
                postalCodeParty = initInMemory.userProfessionalInformation?.professionalAddress?.postalCodeParty,
                addressCityParty = initInMemory.userProfessionalInformation?.professionalAddress?.addressCityParty,
                addressCountryParty = initInMemory.userProfessionalInformation?.professionalAddress?.addressCountryParty
            ),
            incomes = initInMemory.userProfessionalInformation?.incomes?.map {
                // Incomes are null, not empty, when there is no professional information.
                JsonIncome(
                    it.year,
                    it.amount,
                    it.natureCode,
                    it.periodicity
                )
            }
        )

        return OnePrevCustomerInformationRequestParam(
            données = personnalInformationRequestParam,
            processusInformations = processusInformationRequestParam,
            professionalInformationRequestParam = professionalInformationRequestParam
        )
    }

    /**
     * Returns the base64 RSA-OAEP ciphertext of text, or null when the key string is null or blank
     * or when parsing or encryption throws.
     */
    fun encryptWithCertificate(text: String, publicKey: String?): String? {
        try {
            if (publicKey.isNullOrBlank().or(publicKey?.trim() == null)) {
                return null
            }

            val certificate = parseCertificate(publicKey)
            val certificatePublicKey: PublicKey = certificate.publicKey
            // The explicit parameters pin SHA-256 for MGF1 as well as the main digest, which the
            // transformation name alone may not fix on every provider.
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
            // Flag 0 is Base64.DEFAULT, which inserts line breaks; they are stripped below so the
            // value is a single line.
            val result = Base64.encodeToString(byteEncrypted, 0)

            return result.trim().replace("\n", "")
        } catch (exception: Exception) {
            return null
        }
    }

    /**
     * Matching ignores surrounding whitespace but is case-sensitive; null or any other label gives
     * "3".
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
        val bytes = certificateEncodedInBase64Array?.toByteArray(Charset.forName("UTF-8"))
        // The certificate arrives base64-encoded on top of its PEM form
        val certificatePemStrippedHeaderAndFooter = Base64.decode(bytes, Base64.NO_PADDING)
        val byteToString = certificatePemStrippedHeaderAndFooter.decodeToString()

        // The decoded text is handed to the X.509 factory as PEM; a malformed input throws
        // CertificateException, which encryptWithCertificate turns into null.
        return CertificateFactory.getInstance("X.509")
            .generateCertificate(byteToString.byteInputStream()) as X509Certificate
    }

    fun booleanToYesNo(value: Boolean): String = if (value) "oui" else "non"

    companion object
}
