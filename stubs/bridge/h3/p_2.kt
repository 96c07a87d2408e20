package h3

// h3.p_2 = DialogWrapper, which compose-ui keeps private in its file: named here by its public
// supertype ComponentDialog (e = updateParameters, member in stubs/bridge/app/device/ui/DeviceActionFunctionMembers.kt)
typealias p_2 = androidx.activity.ComponentDialog
