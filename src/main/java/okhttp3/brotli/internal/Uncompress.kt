/*
 * Returns the response with a decoded body when Content-Encoding is br or gzip, matched ignoring
 * case. Otherwise, or when no body is promised, it returns the same response.
 */
package okhttp3.brotli.internal

import java.io.IOException
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

/**
 * 解压 br 或 gzip 编码的响应体，其他响应原样返回
 * */
@Throws(IOException::class)
fun a(response: Response): Response {
  if (!response.promisesBody()) {
    return response
  }
  val body = response.body
  val encoding = response.header("Content-Encoding") ?: return response
  val uncompressedSource =
    when {
      encoding.equals("br", ignoreCase = true) -> {
        BrotliInputStream(body.source().inputStream()).source().buffer()
      }
      encoding.equals("gzip", ignoreCase = true) -> {
        GzipSource(body.source()).buffer()
      }
      else -> {
        return response
      }
    }
  // Both headers describe the compressed bytes, so they are removed. The new body reports length
  // -1, meaning unknown.
  return response.newBuilder()
    .removeHeader("Content-Encoding")
    .removeHeader("Content-Length")
    .body(
      uncompressedSource.asResponseBody(
        body.contentType(),
        -1L
      )
    )
    .build()
}
