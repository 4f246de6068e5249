package fr.lorveto.hubproduct.callback.infrastructure

/**
 * One callback slot as shown in the picker (declared nowhere in the first commit; written from its
 * builder in CallbackTimeslotsPresenter): the slot's id, its Paris day label and its time range label.
 */
data class TimeslotViewModel(
    val uuid: String,
    val date: String,
    val time: String
)
