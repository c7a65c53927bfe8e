package retrofit2

data class Event(
  private val id: String?,
  private val type: String?,
  private val data: String,
  private val thr: Throwable? = null,
  var isError: Boolean = false,
  private val firstOpen: Boolean = false
) {

  /**
   * This is computed on each access, so setting isError later changes what isFailed() returns.
   */
  private val failed: Boolean get() = thr != null || isError

  /**
   * 服务端返回的数据
   * */
  fun data(): String {
    return data
  }

  /**
   * 获取 [Event.id] 的值，服务端事件流每个事件的 id
   * */
  fun id(): String? {
    return id
  }

  /**
   * 获取 [Event.thr] 的值，事件遇到的错误
   * */
  fun throwable(): Throwable? {
    return thr
  }

  /**
   * 获取 [Event.type] 值，服务端事件流的事件类型
   * */
  fun type(): String? {
    return type
  }

  /**
   * 是否失败：创建时带有错误或被标记为错误
   * */
  fun isFailed(): Boolean {
    return failed
  }

  /**
   * 是否为连接打开时的第一个事件
   * */
  fun isFirstOpen(): Boolean {
    return firstOpen
  }
}
