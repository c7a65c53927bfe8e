/*
 * Registers for the HTML "hr" tag in Markwon's HTML rendering, but its handle body adds no spans.
 */
package io.noties.markwon.html

import io.noties.markwon.MarkwonVisitor

class HRLineHandler : TagHandler() {

    override fun supportedTags(): MutableCollection<String> = mutableListOf("hr")

    override fun handle(
        visitor: MarkwonVisitor,
        renderer: MarkwonHtmlRenderer,
        tag: HtmlTag
    ) {

    }


}
