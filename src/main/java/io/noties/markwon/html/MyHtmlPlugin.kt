package io.noties.markwon.html

/**
 * The app's HTML plugin for Markwon: markwon-html's HtmlPlugin, built through create(). It lives in
 * markwon-html's package because HtmlPlugin's constructor is package-private.
 */
class MyHtmlPlugin internal constructor() : HtmlPlugin() {

    companion object {
        @JvmStatic
        fun create(): MyHtmlPlugin = MyHtmlPlugin()
    }
}
