package uikit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate as modifierRotate
import androidx.compose.ui.graphics.vector.ImageVector

// Small library helpers under invented names: the filled Check icon, Modifier.rotate and
// stringResource(id) in compiled form.
fun checkIcon(): ImageVector = Icons.Filled.Check

fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.modifierRotate(degrees)

fun stringResource(id: Int, composer: Composer): String = n1.e_2.u(id, composer)
