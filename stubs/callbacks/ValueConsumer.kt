// Stand-in for the navigation native library's value callback.
package callbacks

fun interface ValueConsumer {
  fun accept(value: Any?)
}
