package t0

// t0.v4_2 = material3 ModalBottomSheetDialogWrapper, private in its file: named here by its public
// supertype ComponentDialog (d = updateParameters, member in stubs/bridge/app/device/ui/DeviceActionFunctionMembers.kt)
typealias v4_2 = androidx.activity.ComponentDialog
