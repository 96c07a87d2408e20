package app.content

/**
 * The content state of the scrolling screen column that SupportFormLambda's last case lays out; that case only
 * hands it on to its content slot (ScreenSlotLambda kind 7). Nothing builds that case and no file reads a member.
 */
class ContentState
