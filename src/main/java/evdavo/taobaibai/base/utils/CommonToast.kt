package evdavo.taobaibai.base.utils

/**
 * Toast统一管理类
 */
object CommonToast {

    /**
     * 弹出Toast
     *
     * @param message
     */
    @JvmStatic
    fun showToast(message: String?) {
        // Null or empty messages are dropped silently; the other show methods apply the same
        // guard.
        if (message.isNullOrEmpty()) {
            return
        }
        displayMessage(message)
    }

    /**
     * 显示吐司消息
     * @param message 要显示的消息
     */
    @JvmStatic
    fun showToastMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        displayMessage(message)
    }

    /**
     * 显示非空消息为吐司
     * @param message 要显示的消息
     */
    fun showIfNotEmpty(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        // This method and displayMessage behave identically and do not check their input
        // themselves.
        displayToast(message)
    }

    /**
     * 在非空文本内容时显示消息
     * @param content 要显示的消息内容
     */
    fun showMessageIfNotEmpty(content: String?) {
        if (content.isNullOrEmpty()) {
            return
        }
        displayMessage(content)
    }

    /**
     * 显示吐司消息的方法
     * @param text 要显示的文本
     */
    fun displayToast(text: String) {
        getToastUtils().showToast(text)
    }

    /**
     * 显示消息的工具方法
     * @param content 消息内容
     */
    fun displayMessage(content: String) {
        getToastUtils().showToast(content)
    }

    fun getToastUtils(): ToastUtils {
        // Each call creates a new ToastUtils; no instance is kept.
        return ToastUtils()
    }
}
