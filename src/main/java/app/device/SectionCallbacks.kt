package app.device

/** What a titled section's row does when tapped. */
fun interface SectionCallbacks {
    fun onRow(row: Any?)
}
