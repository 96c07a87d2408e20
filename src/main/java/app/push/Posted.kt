package app.push

/** Опубликованное состояние карточки. */
data class Posted(
    val stageTitle: String,
    val subtitle: String?,
    val endElapsed: Long?,
    val slot: Int,
)
