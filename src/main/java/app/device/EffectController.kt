package app.device

/** Something an effect starts when its flag is raised and stops when the effect leaves. */
interface EffectController {
    fun start()

    fun stop()
}
