package ke

// ke.c_2 = rxjava MissingBackpressureException
typealias c_2 = io.reactivex.exceptions.MissingBackpressureException
