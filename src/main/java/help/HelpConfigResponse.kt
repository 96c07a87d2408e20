/*
 * Bundles FAQ entries, contact details, legal data, subject options and optional captcha settings
 * into one object. contacts and legal have no defaults and must be supplied; the lists default to
 * empty and captcha to null. The companion holds the list serializers its serializer looks up by
 * element index, plus a DEFAULT instance with built-in content.
 */
package help

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = HelpConfigResponseSerializer::class)
public data class HelpConfigResponse(
  public val faq: List<HelpFaqItemDto> = emptyList(),
  public val contacts: HelpContactsDto,
  public val legal: HelpLegalDto,
  public val subjectOptions: List<HelpSubjectOptionDto> = emptyList(),
  public val captcha: HelpCaptchaConfigDto? = null,
) {
  /**
   * serializers and DEFAULT are shared by every caller; serializers is indexed by the same element
   * numbers the serializer's descriptor uses.
   */
  public companion object {
    // Element serializers by index; null where the serializer refers to the element type directly
    internal val serializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(
      ListSerializer(HelpFaqItemDtoSerializer),
      null,
      null,
      ListSerializer(HelpSubjectOptionDtoSerializer),
      null,
    )

    /**
     * DEFAULT carries two FAQ entries and six subject options, builds contacts and legal through
     * their no-argument constructors, and leaves captcha null.
     */
    public val DEFAULT: HelpConfigResponse = HelpConfigResponse(
      faq = listOf(
          HelpFaqItemDto(
            id = "connect-device",
            question = "Как подключить устройство AquaLink?",
            answer = "Откройте приложение → «Добавить устройство» и следуйте инструкциям. Код устройства (12 цифр) указан на корпусе или наклейке."
          ),
          HelpFaqItemDto(
            id = "wifi-troubleshoot",
            question = "Устройство не подключается к Wi‑Fi",
            answer = "Проверьте пароль сети, перезагрузите устройство и убедитесь, что Bluetooth включён. Устройство не должно быть привязано к другому аккаунту."
          ),
        ),
      contacts = HelpContactsDto(),
      legal = HelpLegalDto(),
      subjectOptions = listOf(
          HelpSubjectOptionDto(id = "technical", label = "Техническая проблема"),
          HelpSubjectOptionDto(id = "connection", label = "Проблемы подключения"),
          HelpSubjectOptionDto(id = "water_quality", label = "Качество воды"),
          HelpSubjectOptionDto(id = "maintenance", label = "Обслуживание"),
          HelpSubjectOptionDto(id = "billing", label = "Вопросы оплаты"),
          HelpSubjectOptionDto(id = "other", label = "Другое"),
        ),
    )
  }
}
