// R8-renamed classes of kotlinx.serialization: a_2 = KSerializer, l_2 = SerializationException.
package kotlinx.serialization

typealias a_2<T> = KSerializer<T>
typealias l_2 = SerializationException
