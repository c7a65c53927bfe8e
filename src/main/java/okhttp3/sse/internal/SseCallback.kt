package okhttp3.sse.internal

interface SseCallback {
  fun b(timeMs: Long)

  fun a(comment: String)

  /**
   * data is never null; id and event may be.
   */
  fun c(
    id: String?,
    event: String?,
    data: String
  )
}
