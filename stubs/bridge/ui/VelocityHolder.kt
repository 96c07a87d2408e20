package ui

/** foundation DragEvent.DragStopped (internal): the release velocity, packed. */
class VelocityHolder(val packedValue: Long)
