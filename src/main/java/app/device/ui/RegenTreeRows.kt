package app.device.ui

/** The regeneration detail lists its stages as breakdown rows (planned against completed time). */
typealias RegenTreeStageDto = StageBreakdownUi
typealias RegenTreeBreakdownDto = StageBreakdownUi
