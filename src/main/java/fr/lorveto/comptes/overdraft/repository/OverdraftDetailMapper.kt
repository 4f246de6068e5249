package fr.lorveto.comptes.overdraft.repository

import fr.lorveto.comptes.entity.MoreInfoContent

/**
 * Mapper used to transform response into a domain item [MoreInfoContent]
 */
internal object OverdraftDetailMapper : (JsonOverdraftInformationPageContentResponse) -> List<MoreInfoContent> {

    /**
     * Keeps the server order, one item per block: three blocks give three items.
     */
    override fun invoke(response: JsonOverdraftInformationPageContentResponse): List<MoreInfoContent>
            = response.pageContent.map {
        MoreInfoContent(
                it.titleBlock,
                it.textBlock
        )
    }
}
