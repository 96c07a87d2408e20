/*
 * Maps an action index to a controller call: 0, 1 and 2 apply the Valve, Oxidizer and Filter
 * selections, and any other index disconnects.
 */
package app.device.ui

class ValveCommandAction(private val controller: ValveViewModel, private val actionIndex: Int) : () -> Unit{
    override fun invoke() {
        when(this.actionIndex){
            0->{
                this.controller.applySelection(ComponentKind.Valve)
            }
            1 ->{
                this.controller.applySelection(ComponentKind.Oxidizer)
            }
            2->{
                this.controller.applySelection(ComponentKind.Filter)
            }
            else ->{
                this.controller.disconnect()
            }
        }
    }
}
