package recycler

// recycler.RecyclerState = RecyclerView.State
typealias RecyclerState = androidx.recyclerview.widget.RecyclerView.State
