package c2

// c2.m0_2 = ui's PointerInputScope (the receiver of pointerInput blocks: awaitEachGesture, tap detection).
typealias m0_2 = androidx.compose.ui.input.pointer.PointerInputScope
