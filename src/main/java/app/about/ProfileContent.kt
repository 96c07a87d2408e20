/*
 * Draws a scrollable profile screen from values fixed at construction plus shared mutable states,
 * which child sections read and the buttons write. Calling the instance inside composition
 * renders, from top to bottom, a centered title and the user's sections. Then come an optional
 * extra settings block, three carded sections for premium, status and plans, and two full-width
 * buttons. Clicks only flip state flags, so whatever observes signOutRequested or extraState does
 * the actual work.
 */
package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.about.ColorPalette
import app.device.ui.ProfileSections
import app.device.ui.SectionCard
import app.device.ui.SettingsScreenContent
import app.ui.bottomContentPadding

/**
 * Plain parameters are captured once, so showing a new name or status code needs a new instance,
 * while writes to the MutableState parameters recompose their readers.
 */
class ProfileContent(
    private val userName: String,
    private val userEmail: String,
    private val userPhone: String,
    private val showExtraSection: Boolean,
    private val extraState: MutableState<Boolean>,
    private val isPremium: Boolean,
    private val statusCode: Int,
    private val planList: MutableState<List<String>>,
    private val planSelection: MutableState<String>,
    private val signOutRequested: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Padding is applied after verticalScroll, so the bottom inset sits inside the scrolled
        // content and the last button can scroll clear of it. The scroll position is remembered
        // across recompositions.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = bottomContentPadding()),
            content = {
                androidx.compose.material3.Text(
                    text = "Профиль",
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 12.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Companion.Bold,
                    textAlign = TextAlign.Center
                )
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.height(4.dp)
                )
                ProfileSections(userName, userEmail, userPhone)
                if (showExtraSection) {
                    // This gap exists only with the extra block, so when it is hidden a single
                    // 20dp gap separates the user's sections from the premium card.
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
                    SettingsScreenContent(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        content = { ExtraSection(extraState) }
                    )
                }
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(20.dp))
                SectionCard(null) { PremiumSection(isPremium, extraState) }
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(20.dp))
                SectionCard(null) { StatusSection(statusCode, extraState) }
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(20.dp))
                SectionCard(null) { PlanSection(planList, planSelection) }
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(20.dp))
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    // Only raises the sign-out flag. The text uses the theme error color over the
                    // palette container, and the 14 in the shape is a percentage, giving about
                    // 6.7dp corners on a 48dp-high button.
                    androidx.compose.material3.Button(
                        onClick = { signOutRequested.value = true },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ColorPalette.ButtonContainer,
                            contentColor = MaterialTheme.colorScheme.error
                        ),
                        content = {
                            androidx.compose.material3.Text(text = "Выйти")
                        }
                    )
                    // Shares extraState with the extra, premium and status sections, so a click
                    // sets the same flag they receive. The 24dp bottom padding ends the scrolling
                    // content.
                    androidx.compose.material3.OutlinedButton(
                        onClick = { extraState.value = true },
                        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                        content = { }
                    )
                }
            }
        )
    }
}
