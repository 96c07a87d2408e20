package w6

/** w6.m_2 = coil's ImageLoaderOptions. */
internal typealias m_2 = coil.util.ImageLoaderOptions
