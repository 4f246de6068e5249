/*
 * Each createTransformer call returns a new TransactionTemplateMapper, exposed only as
 * TemplateIdMapper.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction

import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TemplateIdMapper
import unnamed.TransactionTemplateMapper

class TransactionTransformerProvider {
    fun createTransformer(): TemplateIdMapper = TransactionTemplateMapper()
}
