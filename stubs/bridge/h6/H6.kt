@file:Suppress("UNCHECKED_CAST")
package h6

import android.content.Context
import coil.ComponentRegistry
import coil.EventListener
import coil.ImageLoader
import coil.RealImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.util.ImageLoaderOptions
import okhttp3.Call
import okhttp3.OkHttpClient

// h6 = coil: ImageLoader (m_2, built as RealImageLoader; its statics are in package h6.m_2), ComponentRegistry (b_2), the lazy defaults of
// ImageLoader.Builder.build (h_2: 0 memory cache, 1 disk cache; i_2.e: the OkHttp client).
typealias m_2 = ImageLoader

/** RealImageLoader as ImageLoader.Builder.build makes it (R8 dropped the event listener and logger). */
internal fun m_2(
    context: Context, defaults: DefaultRequestOptions, memoryCache: Lazy<Any?>, diskCache: Lazy<Any?>,
    callFactory: Lazy<Any?>, components: ComponentRegistry, options: ImageLoaderOptions,
): ImageLoader = RealImageLoader(
    context, defaults, memoryCache as Lazy<MemoryCache?>, diskCache as Lazy<DiskCache?>, callFactory as Lazy<Call.Factory>,
    EventListener.Factory.NONE, components, options, null,
)

/** ComponentRegistry(interceptors, mappers, keyers, fetcher factories, decoder factories). */
internal fun b_2(interceptors: List<*>, mappers: List<*>, keyers: List<*>, fetchers: List<*>, decoders: List<*>): ComponentRegistry =
    ComponentRegistry::class.java.getDeclaredConstructor(
        List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
    ).also { it.isAccessible = true }.newInstance(interceptors, mappers, keyers, fetchers, decoders)

/** The lazy defaults of ImageLoader.Builder.build: kind 0 the memory cache, kind 1 the disk cache. */
internal class h_2(private val builder: ImageLoader.Builder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val context = ImageLoader.Builder::class.java.getDeclaredField("applicationContext")
            .also { it.isAccessible = true }.get(builder) as Context
        return if (kind == 0) MemoryCache.Builder(context).build() else coil.util.SingletonDiskCache.get(context)
    }
}

internal object i_2 {
    @JvmField
    val e: () -> OkHttpClient = { OkHttpClient() }
}
