/*
 * Shows a text toast, inflating a custom layout when the app is not in the background and at least
 * 200 ms have passed since Utils' start time, and otherwise falling back to a plain system toast;
 * null messages show nothing.
 */
package evdavo.taobaibai.base.utils

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import evdavo.taobaibai.base.R
import evdavo.taobaibai.net.utils.Utils

class ToastUtils {
    fun showToast(msg: String?) {
        if (msg != null) {
            showToastInternal(msg)
        }
    }

    fun showToastInternal(
        text: String,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = 80,
        callback: Runnable? = null
    ) {
        val application: Application = Utils.getApp()
        // 应用状态允许且距上次状态变化已超过 200ms 时使用自定义布局的 Toast
        if (!Utils.isInBackground() && System.currentTimeMillis() - Utils.getStartTime() >= 200L) {
            Utils.getApp()
            val view: View = LayoutInflater.from(application).inflate(R.layout.layout_toast, null)
            view.findViewById<TextView>(R.id.toast_text)?.text = text
            val toast = Toast(application)
            // If setGravity fails, the error is printed and the toast is still shown.
            try {
                toast.setGravity(gravity, 0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            toast.duration = duration
            toast.view = view
            toast.show()
            // callback runs right after show() is called, not when the toast is dismissed, and
            // only on this custom-layout path.
            callback?.run()
            return
        }
        // The plain toast shows only the text, for LENGTH_SHORT.
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
    }
}
