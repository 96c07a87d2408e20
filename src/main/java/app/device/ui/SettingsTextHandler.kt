/*
 * Handles text input for a regeneration stage. Modes 0 and 1 rename the stage. Other modes keep
 * the first four digits as minutes, so "a12345" gives 1234, and input with no digits gives 1.
 */
package app.device.ui

class SettingsTextHandler(

    @JvmField val store: RegenStagesViewModel,
    @JvmField val settingKey: RegenStageUi,

    @JvmField val mode: Int,

) : (String) -> Unit {

    override fun invoke(digits: String) {

        when (mode) {

            0 -> store.renameStage(settingKey.id, digits)

            1 -> store.renameStage(settingKey.id, digits)

            else -> store.setStageDuration(

                minutes = digits.filter { it.isDigit() }.take(4).toIntOrNull() ?: 1,

                stageId = settingKey.id
            )
        }
    }
}
