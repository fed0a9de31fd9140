/*
 * Handles paipublishvideo links behind the same login, bind and face-auth gates, then takes one of
 * three paths. A JSON images array or a video URL opens PaiPublishActivity with network files.
 * Otherwise a local picker runs, and its result goes to the Pai, new forum or classic forum
 * publish screen. The type query parameter is re-read at each stage and decides both the picker
 * settings and the destination. Every path starts activities itself and returns null.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UrlHandler
import com.alibaba.fastjson.JSON
import com.pelmevex.app204634.activity.Forum.ForumPublishActivity
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity
import com.pelmevex.app204634.entity.PaiNetFileEntity
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app204634.util.PageNavigator
import app.setting.AppSettings
import com.pelmevex.app204634.activity.publish.camera.CameraConfig
import com.pelmevex.app204634.entity.photo.FileEntity
import com.pelmevex.app204634.util.ConfigUtils
import com.pelmevex.app204634.util.FaceAuthLimitUtil
import com.pelmevex.app204634.util.Utils
import com.miterix.utilslibrary.StringUtils
import com.miterix.dbhelper.utils.UserDataUtils
import java.io.Serializable
import app.photo.select.UploadController

/**
 * Deep link route handler: paipublishvideo
 *
 * Opens video/image picker and navigates to PaiPublishActivity,
 * ForumPublishActivity, or NewForumPublish2Activity depending on context.
 */
class PaiPublishVideoRoute : UrlHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)

        if (!UserDataUtils.getInstance().isLogin) {
            PageNavigator.startLoginActivity(context)
            return null
        }

        if (!Utils.checkBind(context, 1)) {
            return null
        }

        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }

        // photo_first defaults to true and feeds setKeepOriginal; album defaults to false and its
        // negation feeds setFromCamera, so a bare link passes true to setFromCamera.
        val photoFirst = uri.getBooleanQueryParameter("photo_first", true)
        val album = uri.getBooleanQueryParameter("album", false)

        // images is expected to be a JSON array of strings, such as images=["a.jpg","b.jpg"]. A
        // null or empty result falls through to the video check.
        val images: MutableList<String>? =
            JSON.parseArray(uri.getQueryParameter("images"), String::class.java)
        val video = uri.getQueryParameter("video")

        // --- Path 1: Network images ---
        if (images != null && images.size > 0) {
            // When images are present, "type" must be an integer: a missing or non-numeric value
            // opens nothing. Any type other than 0 opens nothing.
            val type = uri.getQueryParameter("type")?.toIntOrNull()
            if (type == 0) {
                val pai = Intent(context, PaiPublishActivity::class.java)
                // Network images are wrapped with type 0 and the network video below with type 2;
                // PaiPublishActivity receives either one as NETFILEDATA together with the content
                // parameter.
                val paiNetFileEntity = PaiNetFileEntity()
                paiNetFileEntity.files = images
                paiNetFileEntity.type = 0
                pai.putExtra("content", PageNavigator.getContentParam(uri))
                pai.putExtra("NETFILEDATA", paiNetFileEntity)
                context.startActivity(pai)
            }
            // Returning here means a link with images never reaches the video or picker paths,
            // even when its type is not 0.
            return null
        }

        // --- Path 2: Network video ---
        if (!StringUtils.isEmpty(video)) {
            val type = uri.getQueryParameter("type")?.toIntOrNull()
            // The video path keeps the same rule: only type=0 opens anything, so video=x&type=1
            // returns without starting an activity.
            if (type == 0) {
                val pai = Intent(context, PaiPublishActivity::class.java)
                val paiNetFileEntity = PaiNetFileEntity()
                paiNetFileEntity.video = video
                paiNetFileEntity.type = 2
                pai.putExtra("content", PageNavigator.getContentParam(uri))
                pai.putExtra("NETFILEDATA", paiNetFileEntity)
                context.startActivity(pai)
            }
            return null
        }

        // --- Path 3: Local picker ---
        var cameraMode = -1
        // Picker defaults are cameraMode -1 and 9 files; cameraMode becomes 0 when video upload is
        // off for the mode chosen below.
        var maxCount = 9
        val type = uri.getQueryParameter("type")?.toIntOrNull()
        // A type of 0, or a missing or non-numeric type, checks the Pai video setting. Any other
        // number takes the forum limit bbsUploadNum and checks the Forum setting; for example,
        // type=1 with forum video off gives cameraMode 0 and maxCount bbsUploadNum.
        if (type != null) {
            if (type == 0) {
                if (!ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.PAI)) {
                    cameraMode = 0
                }
            } else {
                maxCount = AppSettings.getInstance().bbsUploadNum
                if (!ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                    cameraMode = 0
                }
            }
        } else if (!ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.PAI)) {
            cameraMode = 0
        }

        UploadController.createDefault()
            .setUploadType(cameraMode)
            .setMaxCount(maxCount)
            .setFromCamera(!album)
            .setKeepOriginal(photoFirst)
            .setUploadRequired(false)
            .startPicker { result: MutableList<FileEntity?> ->
                navigateAfterPick(result, uri, context)
            }

        return null
    }

    private fun navigateAfterPick(
        result: MutableList<FileEntity?>,
        uri: Uri,
        context: Context
    ) {
        // The same "type" value picks the destination: 0, absent or not numeric goes to Pai, any
        // other number goes to a forum publish screen.
        val type = uri.getQueryParameter("type")?.toIntOrNull()
        if (type != null) {
            if (type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("BEFORESELECTLIST", result as Serializable)
                intent.putExtra("content", PageNavigator.getContentParam(uri))
                context.startActivity(intent)
            } else {
                // publishMode 1 selects NewForumPublish2Activity with an integer fid; any other
                // value goes to openForumPublish.
                if (AppSettings.getInstance().publishMode == 1) {
                    // Starts from defaultFid and is replaced only by a numeric fid query value;
                    // for example, fid=12 yields 12.
                    var fid: Int = AppSettings.getInstance().defaultFid.toInt()
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        // A non-empty fid that is not numeric, like an empty one, leaves
                        // defaultFid.
                        fid = uri.getQueryParameter("fid")!!.toIntOrNull() ?: fid
                    }
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, fid, result)
                } else {
                    openForumPublish(result, uri, context)
                }
            }
        } else {
            // This branch passes only the picked list, without the content parameter.
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }
    }

    private fun openForumPublish(
        result: MutableList<FileEntity?>,
        uri: Uri,
        context: Context
    ) {
        // Both branches run the same face-auth check with 0 and differ only in the fid source: the
        // query value when it is non-empty, else defaultFid. This screen reads the list under the
        // lowercase key beforeselectlist, not the BEFORESELECTLIST key used for the Pai screen.
        val fid = uri.getQueryParameter("fid")
        if (!StringUtils.isEmpty(fid)) {
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", fid)
            context.startActivity(intent)
        } else {
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra(
                "fid",
                AppSettings.getInstance().defaultFid
            )
            context.startActivity(intent)
        }
    }
}
