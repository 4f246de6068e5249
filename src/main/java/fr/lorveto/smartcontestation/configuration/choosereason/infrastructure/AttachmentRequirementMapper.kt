package fr.lorveto.smartcontestation.configuration.choosereason.infrastructure

import android.content.res.Resources
import fr.lorveto.smartcontestation.R
import fr.lorveto.smartcontestation.common.domain.Requirement

/**
 * Turns a reason's attachment requirement into the text shown next to the reason (declared nowhere: written from
 * the attachment presenter and the component that builds it on the resources).
 */
class AttachmentRequirementMapper(private val resources: Resources) {

    fun map(requirement: Requirement): String = when (requirement) {
        Requirement.Mandatory -> resources.getString(R.string.smart_contestation_attachment_requirement_mandatory)
        Requirement.Optional -> resources.getString(R.string.smart_contestation_attachment_requirement_optional)
        Requirement.Disabled -> resources.getString(R.string.smart_contestation_attachment_requirement_disabled)
    }
}
