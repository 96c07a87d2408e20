/*
 * Supplies the fixed pieces of a device screen as shared functions of a Composer and an Int flag
 * word. Each instance carries an index, and invoke switches on that index to emit one piece:
 * either a Russian text string or a vector icon. The companion creates one instance for each index
 * from 0 to 28, so callers pass these shared objects rather than building new ones. Three icons
 * are assembled the first time they are needed and written to static fields. Later calls read the
 * stored icon back and skip the path building.
 */
package app.device.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/**
 * The index picks the branch in invoke, and Lambda<Unit>(2) declares arity 2 to match Function2.
 * The index is never checked, so any value outside 0..27 falls into the else branch and shows the
 * copied-ID message, just as 28 does.
 */
class DeviceScreenLambda(@JvmField val index: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * There are 29 shared instances, numbered 0 through 28 with no gaps or repeats, and each field
     * is named for what its index's branch shows. Adding a piece needs a new index here and a
     * matching branch in invoke's when.
     */
    companion object {
        @JvmField val filterAltIcon = DeviceScreenLambda(0)
        @JvmField val deviceCodeLabel = DeviceScreenLambda(1)
        @JvmField val errorText = DeviceScreenLambda(2)
        @JvmField val addDeviceButton = DeviceScreenLambda(3)
        @JvmField val mainIcon = DeviceScreenLambda(4)
        @JvmField val airIcon = DeviceScreenLambda(5)
        @JvmField val protectionButton = DeviceScreenLambda(6)
        @JvmField val pairingInstructions = DeviceScreenLambda(7)
        @JvmField val protectionText = DeviceScreenLambda(8)
        @JvmField val usageHistoryTitle = DeviceScreenLambda(9)
        @JvmField val valveNotLinkedNotice = DeviceScreenLambda(10)
        @JvmField val cancelRegenerationPrompt = DeviceScreenLambda(11)
        @JvmField val cancelRegenerationWarning = DeviceScreenLambda(12)
        @JvmField val quickFlushPrompt = DeviceScreenLambda(13)
        @JvmField val flushProcedureInfo = DeviceScreenLambda(14)
        @JvmField val fillSaltTankPrompt = DeviceScreenLambda(15)
        @JvmField val saltTankInfo = DeviceScreenLambda(16)
        @JvmField val startRegenerationPrompt = DeviceScreenLambda(17)
        @JvmField val regenerationWaterWarning = DeviceScreenLambda(18)
        @JvmField val cancelStageWarning = DeviceScreenLambda(19)
        @JvmField val saltDissolvingInfo = DeviceScreenLambda(20)
        @JvmField val backLabel = DeviceScreenLambda(21)
        @JvmField val moreVertIcon = DeviceScreenLambda(22)
        @JvmField val nameLabel = DeviceScreenLambda(23)
        @JvmField val nameText = DeviceScreenLambda(24)
        @JvmField val roomLabel = DeviceScreenLambda(25)
        @JvmField val addressLabel = DeviceScreenLambda(26)
        @JvmField val deleteDevicePrompt = DeviceScreenLambda(27)
        @JvmField val idCopiedMessage = DeviceScreenLambda(28)
    }

    /**
     * Takes no other inputs, so the output depends only on index, the changed bits and values read
     * through composer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0xb) == 2) {
            // Masking with 0xb keeps bits 0, 1 and 3. Values of changed such as 2 or 6 give 2 and
            // reach this check, while 3 gives 3 and 10 gives 10, and both of those go straight to
            // rendering. Even here, rendering still happens when composer.F() returns false.
            if (composer.F()) {
                // This early return after composer.S() is the only path through invoke that emits
                // nothing.
                composer.S()
                return
            }
        }
        // Branches 0, 4, 5, 21 and 22 pass an icon as the first argument to t0.a4_2.b. Every other
        // branch, including else, passes a string to t0.q9_2.b.
        when (index) {
            0 -> {
                // The icon is built once and cached.
                var icon = n1.k.p
                // The icon is built only while n1.k.p is null, and the result is written back at
                // the end of the block, so later calls go straight to rendering.
                if (icon == null) {
                    // The name string and the four 24f values have the same layout in all three
                    // icon branches.
                    val cacheIcon = w1.e_2("Outlined.FilterAlt", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fill = q1.v1_2(Color.b)
                    val path = ah.h0_2(2)
                    path.m(7f, 6f)
                    path.j(10f)
                    path.l(-5.01f, 6.3f)
                    path.k(7f, 6f)
                    // Each group of commands starts with path.m and ends with path.f. This icon
                    // has two groups, and the air and more-vert icons have three each.
                    path.f()
                    path.m(4.25f, 5.61f)
                    path.g(6.27f, 8.2f, 10f, 13f, 10f, 13f)
                    path.s(6f)
                    path.h(0f, 0.55f, 0.45f, 1f, 1f, 1f)
                    path.j(2f)
                    path.h(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                    path.s(-6f)
                    path.h(0f, 0f, 3.72f, -4.8f, 5.74f, -7.39f)
                    path.g(20.25f, 4.95f, 19.78f, 4f, 18.95f, 4f)
                    path.i(5.04f)
                    path.g(4.21f, 4f, 3.74f, 4.95f, 4.25f, 5.61f)
                    path.f()
                    // This runs after the last path command, so path.a already holds every group.
                    // cacheIcon.b() is then called once, and its result is both stored and
                    // rendered.
                    w1.e_2.a(cacheIcon, path.a, fill)
                    icon = cacheIcon.b()
                    n1.k.p = icon
                }
                // Branches 21 and 22 pass a description string and a real fourth argument where
                // this passes 0L, and their final integer is 4 instead of 12. The difference, 12 −
                // 4 = 8, is bit 3, which is the fourth position counting from zero.
                t0.a4_2.b(icon, null, null, 0L, composer, 48, 12)
            }
            // Every plain text branch ends with the same 6, 0, 131070, and only the string
            // changes. A new label copies this shape.
            1 -> t0.q9_2.b("Код устройства", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            2 -> t0.q9_2.b("Ошибка", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Unlike the plain branches, the fourteenth argument here is a value read through
            // composer.l(t0.w9_2.a). The final integer is 65534, which is 131070 minus 65536.
            // Across branches, this integer changes together with the arguments that are filled
            // in.
            3 -> t0.q9_2.b(
                "Добавить устройство",
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.l(t0.w9_2.a)).h,
                composer, 6, 0, 65534
            )
            // The icon comes from n1.e_2.v() on every call. Unlike branches 0, 5 and 22, nothing
            // here checks or stores a field.
            4 -> t0.a4_2.b(n1.e_2.v(), null, null, 0L, composer, 48, 12)
            5 -> {
                // This uses the same build-once pattern as branch 0 but with its own field,
                // n1.e_2.o. If two branches shared one field, both would show whichever icon was
                // built first.
                var icon = n1.e_2.o
                if (icon == null) {
                    val cacheIcon = w1.e_2("Outlined.Air", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fill = q1.v1_2(Color.b)
                    val path = ah.h0_2(2)
                    path.m(14.5f, 17f)
                    path.h(0f, 1.65f, -1.35f, 3f, -3f, 3f)
                    path.o(-3f, -1.35f, -3f, -3f)
                    path.j(2f)
                    path.h(0f, 0.55f, 0.45f, 1f, 1f, 1f)
                    path.o(1f, -0.45f, 1f, -1f)
                    path.o(-0.45f, -1f, -1f, -1f)
                    path.i(2f)
                    path.s(-2f)
                    path.j(9.5f)
                    path.g(13.15f, 14f, 14.5f, 15.35f, 14.5f, 17f)
                    path.f()
                    path.m(19f, 6.5f)
                    path.g(19f, 4.57f, 17.43f, 3f, 15.5f, 3f)
                    path.n(12f, 4.57f, 12f, 6.5f)
                    path.j(2f)
                    path.g(14f, 5.67f, 14.67f, 5f, 15.5f, 5f)
                    path.n(17f, 5.67f, 17f, 6.5f)
                    path.n(16.33f, 8f, 15.5f, 8f)
                    path.i(2f)
                    path.s(2f)
                    path.j(13.5f)
                    path.g(17.43f, 10f, 19f, 8.43f, 19f, 6.5f)
                    path.f()
                    path.m(18.5f, 11f)
                    path.i(2f)
                    path.s(2f)
                    path.j(16.5f)
                    path.h(0.83f, 0f, 1.5f, 0.67f, 1.5f, 1.5f)
                    path.n(19.33f, 16f, 18.5f, 16f)
                    path.s(2f)
                    path.h(1.93f, 0f, 3.5f, -1.57f, 3.5f, -3.5f)
                    path.n(20.43f, 11f, 18.5f, 11f)
                    path.f()
                    w1.e_2.a(cacheIcon, path.a, fill)
                    icon = cacheIcon.b()
                    // The stored icon is what every later call with index 5 reuses.
                    n1.e_2.o = icon
                }
                t0.a4_2.b(icon, null, null, 0L, composer, 48, 12)
            }
            6 -> t0.q9_2.b("Подключить защиту", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Long notices are passed whole as one string. Indexes 7 to 20 cover pairing,
            // flushing, the salt tank and regeneration, and they differ only in their text.
            7 -> t0.q9_2.b("Встаньте рядом с клапаном и нажмите «Записать». Телефон сам включит Bluetooth на плате (до ~1 минуты, если плата перезагрузится) и запишет пароль. Кнопку на плате удерживать не нужно.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            8 -> t0.q9_2.b("Защита", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            9 -> t0.q9_2.b("История расхода", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            10 -> t0.q9_2.b("Клапан не привязан — история расхода недоступна.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            11 -> t0.q9_2.b("Отменить регенерацию?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            12 -> t0.q9_2.b("Отмена регенерации имеет крайне негативные последствия: ресурс фильтра останется исчерпанным, возможен выход солёной воды. Контроллер перейдёт в режим Сервиса сразу после подтверждения. Продолжить?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            13 -> t0.q9_2.b("Быстрая промывка?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            14 -> t0.q9_2.b("Клапан пройдёт обратную и медленную промывку без выдержки, затем выполнит быструю промывку по времени из расписания и вернётся в Сервис. Солевой бак не заполняется. Вода в дом на это время может не подаваться. Нужна прошивка с командой ручного цикла.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            15 -> t0.q9_2.b("Заполнить солевой бак?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            16 -> t0.q9_2.b("Клапан доедет до заполнения бака без выдержки на предыдущих этапах и наполнит его по времени из расписания. Соль спишется по этой заливке. Фильтроцикл и автозапуск регенерации не сбрасываются. Нужна прошивка с командой ручного цикла.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            17 -> t0.q9_2.b("Запустить регенерацию?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            18 -> t0.q9_2.b("Во время регенерации вода может временно не подаваться. Запустить цикл сейчас?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            19 -> t0.q9_2.b("Отмена на данном этапе может повредить ионообменную смолу", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // This salt-solution stage notice sits right after the cancel warning at 19. Neither
            // branch has any logic here beyond its text.
            20 -> t0.q9_2.b("Сейчас идёт этап подачи солевого раствора (медленная промывка). Если просто перейти в Сервис, в кран может попасть реагент. Безопасный вариант: контроллер прервёт выдержку и перейдёт к быстрой промывке по сигналу оптопары, затем завершит регенерацию штатно. На старой прошивке используется план по таймерам.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            21 -> {
                // The back icon comes from n1.a_2.t() with the description "Назад". The fourth
                // argument is read through composer.l(t0.v0_2.a).a, which is why the final integer
                // is 4.
                val icon = n1.a_2.t()
                t0.a4_2.b(icon, "Назад", null, (composer.l(t0.v0_2.a)).a, composer, 48, 4)
            }
            22 -> {
                // This third stored icon lives in n1.k.j_2. That is the same holder as branch 0's
                // n1.k.p but a separate field, so the two icons never overwrite each other.
                var icon = n1.k.j_2
                if (icon == null) {
                    val cacheIcon = w1.e_2("Filled.MoreVert", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fill = q1.v1_2(Color.b)
                    val path = ah.h0_2(2)
                    path.m(12f, 8f)
                    path.h(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    path.o(-0.9f, -2f, -2f, -2f)
                    path.o(-2f, 0.9f, -2f, 2f)
                    path.o(0.9f, 2f, 2f, 2f)
                    path.f()
                    path.m(12f, 10f)
                    path.h(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    path.o(0.9f, 2f, 2f, 2f)
                    path.o(2f, -0.9f, 2f, -2f)
                    path.o(-0.9f, -2f, -2f, -2f)
                    path.f()
                    path.m(12f, 16f)
                    path.h(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    path.o(0.9f, 2f, 2f, 2f)
                    path.o(2f, -0.9f, 2f, -2f)
                    path.o(-0.9f, -2f, -2f, -2f)
                    path.f()
                    w1.e_2.a(cacheIcon, path.a, fill)
                    icon = cacheIcon.b()
                    n1.k.j_2 = icon
                }
                // This shares the value read through composer.l(t0.v0_2.a).a with branch 21, so
                // both icons get the same fourth argument.
                t0.a4_2.b(icon, "Инфо об устройстве", null, (composer.l(t0.v0_2.a)).a, composer, 48, 4)
            }
            23 -> {
                // This is the only branch that fills both the third and the fourteenth argument.
                // Here 65530 is 131070 with bit 16 (65536) and bit 2 (4) cleared, and bit 2
                // matches the third position counting from zero.
                val style = composer.l(t0.w9_2.a).k
                t0.q9_2.b(
                    "Название",
                    null,
                    composer.l(t0.v0_2.a).s,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style,
                    composer, 6, 0, 65530
                )
            }
            // Branch 24 uses only the plain defaults, while branch 23 styles its label. They are
            // separate indexes, so changing one does not affect the other.
            24 -> t0.q9_2.b("Имя", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            25 -> t0.q9_2.b("Комната", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            26 -> t0.q9_2.b("Адрес устройства", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Index 27 is the last explicit case. Index 28 and any index outside 0..28 reach else.
            27 -> t0.q9_2.b("Удалить устройство?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            else -> t0.q9_2.b("ID скопирован", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }
}
