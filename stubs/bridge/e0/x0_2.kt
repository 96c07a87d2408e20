package e0

import androidx.compose.runtime.saveable.SaverScope

// e0.x0_2.e = the save half of LazySaveableStateHolder's saver: the holder's saved map, or null
// when it is empty
object x0_2 {
    @JvmField val e: SaverScope.(Any) -> Any? = { holder -> (holder as z0_2).performSave().ifEmpty { null } }
}
