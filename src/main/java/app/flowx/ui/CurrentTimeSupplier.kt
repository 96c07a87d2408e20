package app.flowx.ui

/** Источник текущего времени в миллисекундах. */
class CurrentTimeSupplier : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        // There is one shared, stateless instance.
        val CURRENT_TIME = CurrentTimeSupplier()
    }
}
