package app.device

/** A font weight that flagsFor compares with the weight from which bold is synthesized. */
class EngineerOrderCommentsRequestDto(val value: FontWeight) {
    companion object {
        @JvmField
        val threshold = EngineerOrderCommentsRequestDto(FontWeight(600))
    }
}
