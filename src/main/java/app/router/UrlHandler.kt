/*
 * Defaults form a delegation chain: canHandle calls shouldOpen, which calls matchesHost, and
 * createIntent calls getTarget. A subclass that overrides nothing matches no host and yields a
 * null intent. Overriding a higher method skips the ones below it.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * One route of the app's links. Handlers answer either canHandle/createIntent or the older pairs
 * shouldOpen/getTarget and matchesHost, which canHandle and createIntent fall back to.
 */
abstract class UrlHandler {

    open fun canHandle(context: Context, host: String): Boolean = shouldOpen(context, host)

    open fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? = getTarget(context, url, bundle)

    open fun shouldOpen(context: Context, host: String): Boolean = matchesHost(context, host)

    open fun matchesHost(context: Context, host: String): Boolean = false

    open fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? = null
}
