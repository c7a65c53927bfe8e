package evdavo.taobaibai.base.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text can carry tappable links: each link marks every occurrence of a piece of
 * the current text and reports its action to the link click listener.
 */
class SpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var linkClickListener: ((SpanTextView, String, Int, String) -> Unit)? = null

    /**
     * Links react to taps only once this is enabled.
     */
    fun setSupportClick(enabled: Boolean) {
        movementMethod = if (enabled) LinkMovementMethod.getInstance() else null
        highlightColor = Color.TRANSPARENT
    }

    /**
     * Marks linkText wherever it occurs in the text set so far; a tap reports action.
     */
    fun addTextLink(linkText: String, action: String, underline: Boolean, color: Int): SpanTextView {
        val current = text ?: return this
        val spannable = SpannableString(current)
        var start = current.indexOf(linkText)
        while (linkText.isNotEmpty() && start >= 0) {
            val position = start
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClickListener?.invoke(this@SpanTextView, linkText, position, action)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = current.indexOf(linkText, start + linkText.length)
        }
        text = spannable
        return this
    }

    /**
     * The listener gets the view, the link text, where it starts in the text, and its action.
     */
    fun setOnTextLinkClickListener(listener: (SpanTextView, String, Int, String) -> Unit) {
        linkClickListener = listener
    }

    // Other names callers use for the two calls above.
    fun setUnderlineEnabled(enabled: Boolean) = setSupportClick(enabled)

    fun setLinkClickEnabled(enabled: Boolean) = setSupportClick(enabled)

    fun setLinkClickable(enabled: Boolean) = setSupportClick(enabled)

    fun setTextLinkEnabled(enabled: Boolean) = setSupportClick(enabled)

    fun setLinkEnabled(enabled: Boolean) = setSupportClick(enabled)

    fun enableLinkClick(enabled: Boolean) = setSupportClick(enabled)

    fun addLink(linkText: String, action: String, underline: Boolean, color: Int) = addTextLink(linkText, action, underline, color)

    fun setLinkSpan(linkText: String, action: String, underline: Boolean, color: Int) = addTextLink(linkText, action, underline, color)

    fun addLinkText(linkText: String, action: String, underline: Boolean, color: Int) = addTextLink(linkText, action, underline, color)

    fun addClickableText(linkText: String, action: String, underline: Boolean, color: Int) = addTextLink(linkText, action, underline, color)

    fun addLinkSpan(linkText: String, action: String, underline: Boolean, color: Int) = addTextLink(linkText, action, underline, color)
}
