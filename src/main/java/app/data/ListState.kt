package app.data

/** A loaded list as the order list reads it. */
class ListState(val items: List<*>)
