/*
 * Navigates to the regenDetail route for regenId and the given entry id; both kind branches build
 * the same route string.
 */
package app.device.ui

import androidx.navigation.NavHostController

class RegenDetailNavigator(private val navigator: NavHostController, private val regenId: String, private val kind: Int) : (String) -> Unit{
    override fun invoke(entryId: String) {
        when(this.kind){
            0-> {
                this.navigator.navigate("regenDetail/${this.regenId}/$entryId")
            }
            else-> {
                this.navigator.navigate("regenDetail/${this.regenId}/$entryId")
            }
        }
    }

}
