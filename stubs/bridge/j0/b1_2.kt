package j0

// j0.b1_2 = TextFieldKeyInput (internal to compose-foundation); its renamed members that
// app.device.ui calls are in stubs/bridge/app/device/ui/InputCallbackMembers.kt.
internal typealias b1_2 = androidx.compose.foundation.text.TextFieldKeyInput
