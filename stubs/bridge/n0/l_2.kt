package n0

// n0.l_2 = OffsetProvider (where a text field's cursor handle stands). It is internal to compose-foundation
// and may not appear in a public constructor, so the name stands for any value: j0.c_2.a hands it on as one.
typealias l_2 = Any
