/*
 * Holds a country name, a branch name and a type as nullable strings, and renders them in a fixed
 * order for logging.
 */
package com.melretix.service.model.business.response.snapshot

class SnapshotSecteurPayBM {
    var countryName: String? = null
    var branchName: String? = null
    var type: String? = null

    /**
     * Unset fields print as the text null, because StringBuilder.append of a null String writes
     * "null".
     */
    override fun toString(): String {
        val snapshotSecteurPayBMStringBuilder = StringBuilder("SnapshotSecteurPayBM(")
        snapshotSecteurPayBMStringBuilder.append("countryName=")
                .append(countryName)
                .append(", branchName=")
                .append(branchName)
                .append(", type=")
                .append(type)
                .append(')')
        return snapshotSecteurPayBMStringBuilder.toString()
    }

}
