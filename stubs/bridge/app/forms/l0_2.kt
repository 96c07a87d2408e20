package app.forms

import app.about.SetupScreenLambda
import app.about.phoneLabelPreview
import app.menu.NamePlaceholders

// R8 name of the first commit's field labels (ComposableSingletons) of ClientFormContent's three-field
// client form: first name, last name and phone.
object l0_2 {
    @JvmField val l = NamePlaceholders.firstName
    @JvmField val m = NamePlaceholders.lastName
    @JvmField val n = SetupScreenLambda.phoneLabelPreview
}
