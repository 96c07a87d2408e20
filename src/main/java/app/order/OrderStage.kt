package app.order

/** The stage a pick in a list moves an order to (StateUpdateLambda2 kind 18). */
enum class OrderStage { SELECTED }
