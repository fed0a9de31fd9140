/*
 * Keeps an ordered list of handlers and returns the intent of the first handler that accepts the
 * URL's scheme.
 */
package com.cyrofen.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.jump.CustomSchemeRouteHandler
import app.jump.GiftRouteHandler
import app.jump.OtherAppRouteHandler
import app.jump.RouteDispatcher
import app.jump.SchemeJumpHandler
import app.jump.TelRouteHandler
import app.jump.WebRouteHandler
import app.router.UrlHandler

/**
 * 按链接的scheme选择处理者：应用自己的scheme交给RouteDispatcher按host分发，
 * 其他应用的scheme放在最后，兜底询问是否离开
 */
object UrlRouter {

    /**
     * Order matters because the first match wins. Anything appended later sits behind
     * OtherAppRouteHandler and is reached only if every earlier handler declines.
     */
    val handlers: MutableList<UrlHandler> = ArrayList()

    init {
        handlers.add(TelRouteHandler())
        handlers.add(GiftRouteHandler())
        handlers.add(SchemeJumpHandler())
        handlers.add(CustomSchemeRouteHandler())
        handlers.add(WebRouteHandler())
        handlers.add(RouteDispatcher())
        handlers.add(OtherAppRouteHandler())
    }

    fun createIntent(context: Context, url: String?, bundle: Bundle?): Intent? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // A null or empty url, a url with no scheme, or a url that no handler accepts all give
        // null.
        val scheme = Uri.parse(url).scheme ?: return null
        for (handler in handlers) {
            if (handler.canHandle(context, scheme)) {
                return handler.createIntent(context, url, bundle)
            }
        }
        return null
    }
}
