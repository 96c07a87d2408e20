package composeutil

import androidx.compose.runtime.Composer

/**
 * composeutil.ComposerSteps: outlined composer sequences of compiled code. nextGroupValue closes the
 * current group (a node group when isNode) and opens the replaceable group key, returning its
 * remembered slot; invokeAndEnd runs a composable lambda with its flags and then closes the group.
 */
object ComposerSteps {
    @JvmStatic fun nextGroupValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun invokeAndEnd(changed: Int, content: Any, composer: Composer, isNode: Boolean) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
    }
}
