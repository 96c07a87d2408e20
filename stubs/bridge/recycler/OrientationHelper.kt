package recycler

// recycler.OrientationHelper = androidx.recyclerview OrientationHelper
typealias OrientationHelper = androidx.recyclerview.widget.OrientationHelper
