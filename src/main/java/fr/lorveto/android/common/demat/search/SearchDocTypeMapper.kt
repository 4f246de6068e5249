/*
 * Maps the session's user segment to a color resource and a document type code to a label string
 * resource, both read by callers as plain Int resource ids. The segment is read from the session
 * store on each call. Type codes are matched by exact, case-sensitive equality against fixed code
 * lists tested in a set order, and unmatched codes fall back to the statement label.
 */
package fr.lorveto.android.common.demat.search

import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.ColorRes
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore

/**
 * Helper to map the current user segment to a color and a document type code to its label.
 */
class SearchDocTypeMapper(private val sessionRepository: SessionStore) {

    /**
     * Codes for the statement label; this is also the label returned for any code found in no
     * list.
     */
    private val relevanceCodes = listOf("RELEV", "RELEVSOF", "RELVS", "RELVM", "RELVE", "281", "CRGTITASV")

    private val homeCodes = listOf(
        "153", "PRO153", "HOM0001", "HOM0002", "HOM0003", "HOM0004", "HOM0005", "HOM0006", "HOM0007", "HOM0008", "20140363"
    )

    private val nomCodes = listOf(
        "NOM", "PRONOM", "TLSHOM", "PROTLSHOM", "PVA", "PROPVA", "DEMANDEADH01", "PRODEMANDEADH01", "CERTIF01", "PROCERTIF01"
    )

    private val casCodes = listOf("CASIMPFORTIMMO", "CASINFFISCUNIQ", "CASATTESTVERSLM")

    private val avisCodes =
        listOf("AVISECH", "CASINFANNUELLE", "RSCE", "REPTF", "AVIS", "AOVI", "CASARBITRAGE", "PEAES", "REDDG", "CASARBPROG")

    private val avenantCodes =
        listOf("CASAVENANTCG", "PROCASAVENANTCG", "PDRASV", "PRCLI", "20120328", "CONSEILMIF2", "20030007", "DA-Dyna", "APE1741")

    /**
     * The offassu codes and the rmfec codes below both give the same label in getDocTypeLabel.
     */
    private val offassuCodes = listOf(
        "20100079",
        "PRO20100079",
        "20100080",
        "PRO20100080",
        "20100081",
        "PRO20100081",
        "OFFASSU",
        "PROOFFASSU",
        "OFFASSU",
        "PROOFFASSU"
    )

    private val rmfecCodes = listOf("282", "RMFEC")

    /**
     * The bpf codes and the rech codes below both give the bpf label.
     */
    private val bpfCodes = listOf(
        "ICONVBPF",
        "AVENANTBPF",
        "MSACC",
        "MSAUT",
        "CRTFCP",
        "PROOFFSTD",
        "PROOFFPREM",
        "PROOFFHBPRO1",
        "PROOFFDEVFACT",
        "PROCARTEHBPRO1",
        "PRO20030007",
        "PRO20120328",
        "ICONBPF"
    )

    private val rechCodes = listOf("20100064", "RSYNS", "RECH", "FRAIS", "RSEC")

    /**
     * Gives a color based on the current segment.
     */
    fun getUserTypeLabel(): Int {
        // The segment is read on each call, so the color follows the current session.
        val profilType = sessionRepository.segment
        // The when has no else branch, so adding a ProfileType value will not compile until it
        // gets a color here.
        return when (profilType) {
            ProfileType.PART -> ColorRes.segment_part
            ProfileType.PRO -> ColorRes.segment_pro
            // Both BPF variants share a single color.
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> ColorRes.segment_bpf
        }
    }

    /**
     * Gives a label based on the given document type code.
     */
    fun getDocTypeLabel(typeDoc: String): Int =
        when {
            // Branches are tried top to bottom and the first list holding the code wins: "PRO153"
            // gives doc_type_home, "PRO20120328" gives doc_type_bpf, and "pro153" or an empty
            // string falls to the else branch.
            relevanceCodes.contains(typeDoc) -> AccountTitleStrings.doc_type_relev
            homeCodes.contains(typeDoc) -> AccountTitleStrings.doc_type_home
            nomCodes.contains(typeDoc) -> AccountTitleStrings.doc_type_nom
            casCodes.contains(typeDoc) -> AccountTitleStrings.doc_type_cas
            avisCodes.contains(typeDoc) -> AccountTitleStrings.doc_type_avis
            avenantCodes.contains(typeDoc) -> AccountTitleStrings.doc_type_avenant
            offassuCodes.contains(typeDoc) || rmfecCodes.contains(typeDoc) -> AccountTitleStrings.doc_type_offassu
            bpfCodes.contains(typeDoc) || rechCodes.contains(typeDoc) -> AccountTitleStrings.doc_type_bpf
            else -> AccountTitleStrings.doc_type_relev
        }
}
