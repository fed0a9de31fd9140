/*
 * Dispatches URLs that use the app's own scheme, the app_name_pinyin string, to the handler that
 * claims their host. createIntent walks a fixed handler list in registration order and returns the
 * first match's result, even if that result is null. Only a URL with no host, or a host no handler
 * claims, goes to IntentFactory, which wraps the URL in an ACTION_VIEW intent and checks that
 * something can open it. Handlers that return null have usually already acted, for example by
 * opening login, showing a dialog or showing a toast.
 */
package app.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.deeplink.handlers.*
import com.pelmevex.app204634.R
import com.pelmevex.app204634.util.IntentUtils
import app.router.UrlHandler as RouteHandler
import app.router.UrlHandler

class RouteDispatcher : UrlHandler() {
    companion object {
        /**
         * A single IntentFactory is shared by all dispatcher instances. It keeps no state between
         * calls.
         */
        val factory = IntentFactory()
    }

    /**
     * Order matters here. The first handler whose canHandle accepts the host wins, so an earlier
     * entry shadows any later one that claims the same host.
     */
    val handlers: MutableList<RouteHandler> = ArrayList()

    init {
        handlers.add(MyCouponRoute())
        handlers.add(CouponDetailRoute())
        handlers.add(MatchmakerRouteHandler())
        handlers.add(DatingRadarRoute())
        handlers.add(CharmRankRouteHandler())
        handlers.add(DatingFootprintRoute())
        handlers.add(MyMeetRoute())
        handlers.add(MyMeetGiftRoute())
        handlers.add(DatingHomeRouteHandler())
        handlers.add(MainTabRoute())
        handlers.add(PangolinFullVideoRoute())
        handlers.add(PangolinGridVideoRoute())
        handlers.add(CollectVideoRoute())
        handlers.add(NovelRoute())
        handlers.add(NovelReadRecordRouter())
        handlers.add(YunInfoRoute())
        handlers.add(YunInfoTabsRouter())
        handlers.add(HotGamesRouter())
        handlers.add(PlayedGamesRoute())
        handlers.add(TagFeedRouter())
        handlers.add(ContentWorksRoute())
        handlers.add(PaiMyTopicRoute())
        handlers.add(JoinForumRouter())
        handlers.add(PrivacyUserRoute())
        handlers.add(EchuzhouCcbRoute())
        handlers.add(RegisterRouter())
        handlers.add(FaceAuthRouteHandler())
        handlers.add(SmallVideoRouter())
        handlers.add(MyGroupRoute())
        handlers.add(ForumSearchRouter())
        handlers.add(PowerfulSearchRoute())
        handlers.add(CreateLiveRoute())
        handlers.add(LiveRouteHandler())
        handlers.add(ChatRoute())
        handlers.add(WebViewRoute())
        handlers.add(SideRouter())
        handlers.add(ThreadRouteHandler())
        handlers.add(AllForumRoute())
        handlers.add(MiniProgramRouter())
        handlers.add(VideoListRoute())
        handlers.add(BlackListRoute())
        handlers.add(PayContentVideoDetailRoute())
        handlers.add(TakeoutRouter())
        handlers.add(CcbRoute())
        handlers.add(ChannelRoute())
        handlers.add(ForumPublishRouter())
        handlers.add(PaiPublishVideoRoute())
        handlers.add(PaiPublishRoute())
        handlers.add(NewGroupRoute())
        handlers.add(EncounterRoute())
        handlers.add(ClearRecordsRoute())
        handlers.add(GoldRechargeRouter())

    }

    override fun canHandle(context: Context, scheme: String): Boolean {
        // This is the exact opposite of OtherAppRouteHandler's test on the same string, so for one
        // context the two never both accept a scheme.
        return context.getString(R.string.app_name_pinyin) == scheme
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val host = uri.host
        // A URL with no host skips the handler search and goes straight to the fallback.
        host?.let { h->
            for (handler in handlers) {
                if (handler.canHandle(context, h)) {
                    // Returning here ends the search even when the handler yields null. In that
                    // case the fallback factory is not tried.
                    return handler.createIntent(context, url, bundle)
                }
            }
        }
        return factory.buildIntent(context, url, bundle)
    }


    // Fallback for URLs no route handler accepts: hand them to the system as a VIEW intent
    class IntentFactory {
        /**
         * single_top and new_task are read only for hierarchical URIs, because query lookups on an
         * opaque URI such as "mailto:x" throw.
         */
        fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
            val uri = Uri.parse(url)
            var singleTop = false
            var newTask = false
            if (uri.isHierarchical) {
                // Any value other than "false" or "0" counts as true. For example, single_top=1
                // and single_top=yes both enable the flag.
                singleTop = uri.getBooleanQueryParameter("single_top", false)
                newTask = uri.getBooleanQueryParameter("new_task", false)
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // single_top takes precedence because the flags are assigned rather than combined.
            // "?single_top=true&new_task=true" yields only FLAG_ACTIVITY_SINGLE_TOP.
            if (singleTop) {
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            } else if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val string = context.getString(R.string.app_name_pinyin)
            // If no activity can resolve the intent, the user is told to update and null is
            // returned. Intents for URLs starting with the app's own scheme are pinned to this
            // package and to the screen of their host, never back to SchemeCenterActivity.
            if (if (url.startsWith(string)) IntentUtils.pinToHostScreen(context, intent) else intent.resolveActivity(context.packageManager) != null) {
                // The caller's extras are added only after the resolve check passes. On failure,
                // the bundle is dropped along with the null return.
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
            } else {
                Toast.makeText(context, "您当前的版本过低，请下载最新版", Toast.LENGTH_SHORT).show()
                return null
            }
            return intent
        }
    }
}
