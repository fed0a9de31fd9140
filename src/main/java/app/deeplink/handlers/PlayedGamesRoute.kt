/*
 * Builds an Intent for CloudGameActivity for the played_games host, with the history extra set to
 * 1, and leaves the launch to the router.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.activity.pangolin.CloudGameActivity

/** Deep link route handler: played_games */
class PlayedGamesRoute : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        host == "played_games"

    /**
     * Unlike most routes here, the Intent is returned rather than started.
     */
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val playIt = Intent(context, CloudGameActivity::class.java)
        playIt.putExtra("history", 1)
        return playIt
    }
}
