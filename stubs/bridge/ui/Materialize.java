package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Composer.materializeModifier(modifier) (ComposedModifierKt), reached from Java. */
public final class Materialize {
    private Materialize() {}

    public static Modifier of(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
}
