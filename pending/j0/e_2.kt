package j0

// j0.e_2 = the one-argument merged lambda written out as app.input.KeyEventLambda (same (kind,
// receiver, captured) fields: kind 3 the press interaction's dispose effect, 23 the clipped draw,
// 25 the placement at the z-index state).
typealias e_2 = app.input.KeyEventLambda
