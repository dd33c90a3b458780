// Stand-in for the navigation native library's route progress listener.
package progress

fun interface ProgressListener {
  fun onProgressUpdate(update: ProgressUpdate)
}
