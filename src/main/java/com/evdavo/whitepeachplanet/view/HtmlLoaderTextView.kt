/*
 * Renders HTML or Markdown into this text view through a lazily built Markwon instance, which adds
 * HTML parsing, Coil image loading, a click movement method and a click span on each image. Both
 * entry points, appendContent and renderHtml, first reset the image URL list, strip img alt
 * attributes, parse, and then hand the spans to renderContent. Each ImageClickSpan adds its URL to
 * the list when it is created, so a click can open the preview at the matching index. Images are
 * scaled to aWidth, which takes the measured width after the first measure, and guest mode turns
 * clicks off after each render.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ImagePreviewActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PushIntentUtils

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.html.MyHtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImageSizeResolver
import io.noties.markwon.image.coil.CoilImagesPlugin
import io.noties.markwon.movement.MovementMethodPlugin

import org.commonmark.node.Image

class HtmlLoaderTextView : EllipsizedTextView {
    /**
     * Target image width in px; 1 means "not set", and onMeasure replaces it, so images sized
     * before the first measure come out 1 px wide.
     */
    var aWidth = 1
    /**
     * Invoked by the ClickMovementMethod's first lambda and replaced on every renderContent call.
     */
    var callBack: (() -> Unit)? = null
    /**
     * Filled by ImageClickSpan's init in the order Markwon creates image spans; resetImageUrls
     * swaps in a new list instead of clearing this one.
     */
    var imageUrlList = arrayListOf<String>()
    private val color: Int by lazy { ContextCompat.getColor(context, R.color.G) }

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Adds 23 px of extra space between lines, with no multiplier.
        setLineSpacing(23f, 1.0f)
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Built on first use; the click lambdas read callBack and clickAble at click time, so later
     * changes to either still apply.
     */
    private val markDown: Markwon by lazy {
        Markwon.builder(context).usePlugin(MyHtmlPlugin.create()).usePlugin(MovementMethodPlugin.create(// 这里拦截EllipsizedTextView点击全文事件
            ClickMovementMethod({ callBack?.invoke() }, { clickAble })
        )).usePlugin(CoilImagesPlugin.create(context)).usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                // If no default Image factory is registered, no factory is replaced, so images get
                // no click span and their URLs are never collected.
                val config = builder.getFactory(Image::class.java)
                if (config != null) {
                    // Each image now yields its default spans plus an ImageClickSpan, and creating
                    // that span records the destination URL.
                    builder.setFactory(
                        Image::class.java
                    ) { configuration, props ->
                        arrayOf(
                            config.getSpans(configuration, props),
                            ImageClickSpan(ImageProps.DESTINATION.require(props)) { view, url ->
                                openImagePreview(url) // 打开大图
                            })
                    }
                }
            }

            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                super.configureConfiguration(builder)
                // Link taps go to openDeepLink instead of the default link handling.
                builder.linkResolver { view, link -> openDeepLink(link) }//外链点击
                builder.imageSizeResolver(object : ImageSizeResolver() {
                    override fun resolveImageSize(drawable: AsyncDrawable): Rect {
                        val rawBounds = drawable.result.bounds
                        // 图片等比缩放
                        val ratio = rawBounds.height().toFloat() / rawBounds.width()
                        val w = aWidth
                        val h = (ratio * w).toInt()
                        return Rect(0, 0, w, h)
                    }

                })
            }

            override fun configureTheme(builder: MarkwonTheme.Builder) {
                // Delegates to the view's own theme settings so they live in one place.
                this@HtmlLoaderTextView.configureTheme(
                    builder
                )
            }
        }).build()
    }

    fun appendContent(
        header: SpannableStringBuilder, content: String, callBack: () -> Unit
    ) {
        // Cleared before parsing so only this content's images end up in the list.
        resetImageUrls()
        // Drops the first tab, every p tag and every img alt attribute; the header is appended to
        // in place and then rendered.
        val text = removeImageAlt(content.replaceFirst("\t", "").replace("<p>", "").replace("</p>", ""))
        header.append(markDown.toMarkdown(text))
        renderContent(
            header, callBack
        )
    }

    /**
     * Stores the callback and shows the spans; guest mode can only set clickAble to false here,
     * never back to true.
     */
    fun renderContent(content: Spanned, callBack: (() -> Unit)? = null) {
        this.callBack = callBack
        markDown.setParsedMarkdown(this, content)
        if (LoginUtils.isGuestMode()) {
            clickAble = false
        }
    }

    fun renderHtml(
        html: String?, isAll: Boolean = true, callBackFun: () -> Unit
    ) {
        // Null HTML renders as empty text.
        var finalHtml = html?.replaceFirst("\t", "") ?: ""

        // Extract content from an outer <p> tag if present
        finalHtml = finalHtml.replace(Regex("^<p>(.*?)</p>$"), "$1")

        if (!isAll) {
            // Remove all p tags if not showing all content
            finalHtml = finalHtml.replace("<p>", "").replace("</p>", "")
        }



        // Remove alt attributes from image tags in HTML
        val regex = Regex("(<img\\s+[^>]*?)\\salt=\"[^\"]*\"(.*?>)", RegexOption.IGNORE_CASE)
        // Same pattern as removeImageAlt: <img src="x" alt="y"/> becomes <img src="x"/>.
        finalHtml = finalHtml.replace(regex, "$1$2")

        resetImageUrls()
        val markdown = markDown.toMarkdown(finalHtml)
        renderContent(markdown, callBack = { callBackFun.invoke() })
    }

    private fun openDeepLink(link: String) {
        // Decodes the link and prefixes the app scheme, so "a%2Fb" becomes "baitaoplanet:/a/b".
        PushIntentUtils.handleScheme(context, "baitaoplanet:/${Uri.decode(link)}")
    }

    fun openImagePreview(url: String) {
        // Passes a copy of the list; indexOf gives the first match for a repeated URL and -1 for
        // an unknown one.
        val imageUrls = ArrayList(imageUrlList)
        val clickPosition = imageUrlList.indexOf(url)
        context.startActivity(
            Intent(context, ImagePreviewActivity::class.java).putExtra(
                "images", imageUrls
            ).putExtra("position", clickPosition)
        )
    }


    /**
     * 重置收集的点击链接
     */
    private fun resetImageUrls() {
        imageUrlList = arrayListOf()
    }

    /**
     * 设置文本主题
     */
    private fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.linkColor(color)
        builder.isLinkUnderlined(false) // 不显示下划线
        // A break colour of 0 and a break height of 0 remove the heading underline; only h1 is
        // enlarged, by 1.2x.
        builder.headingBreakColor(0)
        builder.headingTextSizeMultipliers(
            floatArrayOf(
                1.2f, // h1
                1.0f, // h2
                1.0f, // h3
                1.0f, // h4
                1.0f, // h5
                1.0f // h6
            )
        )
        builder.headingBreakHeight(0)
    }

    /**
     * 去掉图片标签中的 alt 属性
     */
    fun removeImageAlt(html: String): String {
        return Regex("(<img\\s+[^>]*?)\\salt=\"[^\"]*\"(.*?>)", RegexOption.IGNORE_CASE).replace(html, "$1$2")
    }

    /**
     * html图片点击用到
     */
    inner class ImageClickSpan(
        val url: String, val call: (View, String) -> Unit
    ) : ClickableSpan() {

        init {
            // Recording happens at span creation, so the list order follows the order of images in
            // the parsed content.
            imageUrlList.add(url)
        }

        override fun onClick(widget: View) {
            call.invoke(widget, url)
        }
    }

    fun trimParagraphTags(html: String): String {
        // 去掉首部 <p> 标签
        var result = html.replaceFirst("<p>", "")
        // 去掉最后一个 </p> 标签（替换为原内容，保留尾部换行）
        result = """(.*)</p>""".toRegex().replace(result, "$1")
        //在图片下的文字内容前留空
        result = result.replace("style=\"\"/>", "style=\"\"/><br></br>")
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the first measure while the value is still 1 sets it, so later size changes do not
        // update the image width.
        if (aWidth == 1) {//如果没设置 aWidth 等于1 就使用 内容自适应的
            aWidth = measuredWidth
        }
    }

    fun setLock(isLock: Boolean) {
        isEnabled = !isLock
    }


    private var clickAble = true

    /**
     * Stores the argument as clickAble unchanged, so true enables clicks; guest mode can override
     * it on the next render.
     */
    fun setNotClickable(clickAble: Boolean) {
        this.clickAble = clickAble
    }
}
