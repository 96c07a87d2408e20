package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/** 设备向导配置 */
@Serializable
public data class DeviceWizardConfigDto(
    public val valveBrands: List<ValveBrandOptionDto> = emptyList(),
    public val columnSizes: List<String> = emptyList(),
    public val resinTypes: List<String> = emptyList(),
    /** 树脂目录，可能为空 */
    public val resins: List<ResinCatalogEntryDto> = emptyList(),
    public val saltTankOptions: List<Int> = emptyList(),
    public val oxidizerMedias: List<OxidizerMediaDto> = emptyList(),
    public val hints: Map<String, String> = emptyMap(),
    /** 默认再生阶段名称列表 */
    public val defaultRegenStageNames: List<String> = emptyList(),
)
