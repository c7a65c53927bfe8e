/*
 * Renders HTML "p" tags with whatever span factory the Markwon configuration has registered for
 * commonmark Text nodes, so paragraphs take the same styling as plain text. Each call logs the
 * tag, the render props and whether a factory was found, all at error level.
 */
package io.noties.markwon.html

import android.util.Log
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.html.tag.SimpleTagHandler
import org.commonmark.node.Text

class PTagHandler : SimpleTagHandler() {

    override fun supportedTags(): MutableCollection<String> = mutableListOf("p")

    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps,
        tag: HtmlTag
    ): Any? {
        Log.e("handle", "handle $tag")
        Log.e("handle", "renderProps $renderProps")
        // When no factory is registered for Text, the lookup gives null and the method returns
        // null.
        val factory: SpanFactory? = configuration.spansFactory().get(Text::class.java)
        Log.e("handle", "handle ${factory == null}")
        if (factory != null) {
            return factory.getSpans(configuration, renderProps)
        }
        return null
    }
}
