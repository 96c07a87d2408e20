package app.jobs

// app.jobs.n0_2 = coil Dimension (a size axis: Pixels or Undefined)
typealias n0_2 = coil.size.Dimension
