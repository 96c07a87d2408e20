package app.auth

/** Button labels that the permission primers' compiled-form dialogs pass as button content. */
object SecurityComposables {
    /** The notification primer's dismiss label ("Не сейчас"); its click only marks the primer as shown. */
    @JvmField
    val buttonContent: ButtonLambda = ButtonLambda.notNowButton
}
