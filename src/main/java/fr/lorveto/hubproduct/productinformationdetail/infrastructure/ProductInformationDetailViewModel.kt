package fr.lorveto.hubproduct.productinformationdetail.infrastructure

/**
 * One displayable section: a title, its preview text and its detail view models.
 */
data class ProductInformationDetailViewModel(
    val title: String,
    val truncatedText: String,
    val details: List<DetailViewModel>
)
