package app.push2

import gestures.NestedScrollingScope
import gestures.ScrollLogic

// app.push2.j1_2 = ScrollingLogic's nested-scroll scope (the one scroll() hands its block); a = its logic.
class j1_2(@JvmField val a: ScrollLogic) : NestedScrollingScope by a.nestedScope
