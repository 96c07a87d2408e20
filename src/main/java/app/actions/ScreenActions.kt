package app.actions

/**
 * The actions of the scrolling screen column that SupportFormLambda's last case lays out; that case only hands
 * them on to its content slot (ScreenSlotLambda kind 7). Nothing builds that case and no file calls a member.
 */
class ScreenActions
