// Stand-in for the navigation native library's Expected: either an error or a value.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
  fun interface Transformer<in T, out R> {
    fun invoke(input: T): R
  }

  val isValue get() = error == null
  val isError get() = error != null

  @Suppress("UNCHECKED_CAST")
  fun <R> map(transformer: Transformer<V, R>): Expected<E, R> = if (isError) Expected(error, null) else Expected(null, transformer.invoke(value as V))

  companion object {
    fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)

    fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
  }
}
