package app.recipient

import app.about.SetupScreenLambda
import app.about.addressPreview
import app.about.nameLabelPreview
import app.about.phoneLabelPreview

// R8 names of the first commit's field labels (ComposableSingletons) that ClientFormContent passes to its
// text fields: t_2 the recipient's name and phone, v_2 the saved address's address, name and phone.
object t_2 {
    @JvmField val d = SetupScreenLambda.nameLabelPreview
    @JvmField val e = SetupScreenLambda.phoneLabelPreview
}

object v_2 {
    @JvmField val d = SetupScreenLambda.addressPreview
    @JvmField val e = SetupScreenLambda.nameLabelPreview
    @JvmField val f = SetupScreenLambda.phoneLabelPreview
}
