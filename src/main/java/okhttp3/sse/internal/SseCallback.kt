/*
 * Receives retry times, comments and events, whose id and type may be null.
 */
package okhttp3.sse.internal

interface SseCallback {
  fun onRetryChange(timeMs: Long)

  fun onComment(comment: String)

  fun onEvent(
    id: String?,
    event: String?,
    data: String
  )
}
