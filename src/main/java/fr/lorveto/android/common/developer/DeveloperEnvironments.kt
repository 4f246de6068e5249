/*
 * Builds the lookup table of selectable backend servers for the developer menu, keyed by resource
 * ids. createEnvironments fills one SparseArrayCompat by calling the two private adders in a fixed
 * order, so if any two resource ids were equal, the entry put later would replace the earlier one.
 * Each entry is a Server made from a label string and a host string. A SparseArrayCompat keeps its
 * keys sorted, so walking it by index follows the numeric id order, not the order of the put calls
 * below.
 */
package fr.lorveto.android.common.developer

import androidx.collection.SparseArrayCompat
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.shared.entity.Server

object DeveloperEnvironments {

    /**
     * Returns a fresh array on every call, so callers can change their copy without touching
     * another caller's.
     */
    fun createEnvironments(): SparseArrayCompat<Server> {
        return SparseArrayCompat<Server>().apply {
            addQualificationEnvironments(this)
            addMockEnvironment(this)
        }
    }

    /**
     * Adds the single local entry, labelled MOCK with host localhost, for running against a server
     * on the same machine.
     */
    private fun addMockEnvironment(environments: SparseArrayCompat<Server>) {
        environments.put(ResourceIds.serverMock, Server("MOCK", "localhost"))
    }

    /**
     * Despite its name, this registers more than qualification hosts: the five numbered
     * qualification entries take their labels from Server.ServerName, and the rest use literal
     * labels for a production entry, two preview entries and the lettered site entries.
     */
    private fun addQualificationEnvironments(environments: SparseArrayCompat<Server>) {
        environments.put(ResourceIds.serverQualification1, Server(Server.ServerName.Q1_NEXT_MC.serverName, "m-service-qual-we1-ap1.bank.example"))
        environments.put(ResourceIds.serverQualification2, Server(Server.ServerName.Q2_NEXT_MC.serverName, "m-service-qual-we2-ap2.bank.example"))
        environments.put(ResourceIds.serverQualification3, Server(Server.ServerName.Q3_NEXT_MC.serverName, "m-service-qual-we3-ap3.bank.example"))
        environments.put(ResourceIds.serverQualification4, Server(Server.ServerName.Q4_NEXT_MC.serverName, "m-service-qual-we4-ap4.bank.example"))
        environments.put(ResourceIds.serverQualification5, Server(Server.ServerName.Q5_NEXT_MC.serverName, "m-service-qual-we5-ap5.bank.example"))
        // From here on the labels are plain strings rather than Server.ServerName values, so
        // renaming an enum constant does not change them.
        environments.put(ResourceIds.serverProdMc, Server("PROD MC", "m-service.bank.example"))
        environments.put(ResourceIds.serverPreview1, Server("PREVIEW 1", "prev-s1.portal.bank.example"))
        environments.put(ResourceIds.serverPreview2, Server("PREVIEW 2", "prev-s2.portal.bank.example"))
        environments.put(ResourceIds.serverA1S1, Server("A1S1", "prod-dc1a-s1.portal.bank.example"))
        environments.put(ResourceIds.serverA1S2, Server("A1S2", "prod-dc1a-s2.portal.bank.example"))
        environments.put(ResourceIds.serverA1S3, Server("A1S3", "prod-dc1a-s3.portal.bank.example"))
        environments.put(ResourceIds.serverB2S1, Server("B2S1", "prod-dc2b-s1.portal.bank.example"))
        environments.put(ResourceIds.serverB2S2, Server("B2S2", "prod-dc2b-s2.portal.bank.example"))
        environments.put(ResourceIds.serverB2S3, Server("B2S3", "prod-dc2b-s3.portal.bank.example"))
        environments.put(ResourceIds.serverB3S1, Server("B3S1", "prod-dc3b-s1.portal.bank.example"))
        environments.put(ResourceIds.serverB3S2, Server("B3S2", "prod-dc3b-s2.portal.bank.example"))
        environments.put(ResourceIds.serverB3S3, Server("B3S3", "prod-dc3b-s3.portal.bank.example"))
        environments.put(ResourceIds.serverB1S1, Server("B1S1", "prod-dc1b-s1.portal.bank.example"))
        environments.put(ResourceIds.serverB1S2, Server("B1S2", "prod-dc1b-s2.portal.bank.example"))
        environments.put(ResourceIds.serverB1S3, Server("B1S3", "prod-dc1b-s3.portal.bank.example"))

        // The A2 and A3 groups follow the same label-to-host pattern as the groups above.
        environments.put(ResourceIds.serverA2S1, Server("A2S1", "prod-dc2a-s1.portal.bank.example"))
        environments.put(ResourceIds.serverA2S2, Server("A2S2", "prod-dc2a-s2.portal.bank.example"))
        environments.put(ResourceIds.serverA2S3, Server("A2S3", "prod-dc2a-s3.portal.bank.example"))
        environments.put(ResourceIds.serverA3S1, Server("A3S1", "prod-dc3a-s1.portal.bank.example"))
        environments.put(ResourceIds.serverA3S2, Server("A3S2", "prod-dc3a-s2.portal.bank.example"))
        environments.put(ResourceIds.serverA3S3, Server("A3S3", "prod-dc3a-s3.portal.bank.example"))
    }

}
