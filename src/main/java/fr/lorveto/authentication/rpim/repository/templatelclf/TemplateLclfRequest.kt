/*
 * Input for a template fetch: the login URL supplies the host, and the grid type supplies the
 * query value.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf

import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType

data class TemplateLclfRequest(val loginUrl: String, val gridType: PasswordGridType)
