package j0

// j0.e_2 = a context menu builder block (ContextMenuScope.() -> Unit); ContextMenuScope is internal
// to compose-foundation, so the block is typed by its arity only.
typealias e_2 = Function1<*, Unit>
