/*
 * Handles paipublish links through a chain of gates: login, a bind check, a face-auth limit and
 * the existence of a top activity. After that it either opens PaiPublishActivity directly for a
 * text-only post or runs the UploadController picker and opens PaiPublishActivity with the picked
 * files. The parsed URI is captured by the picker callback so that the content parameter is read
 * only after picking. Every path starts activities itself and returns null to the router.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity
import com.pelmevex.app204634.util.PageNavigator
import com.pelmevex.app204634.activity.publish.camera.CameraConfig
import com.pelmevex.app204634.entity.photo.FileEntity
import com.pelmevex.app204634.util.ConfigUtils
import com.pelmevex.app204634.util.FaceAuthLimitUtil
import com.pelmevex.app204634.util.Utils
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.dbhelper.utils.UserDataUtils
import java.io.Serializable
import app.photo.select.UploadController
import com.pelmevex.app204634.common.AppConfig

/**
 * Deep link route handler: paipublish
 *
 * Opens the image picker and navigates to PaiPublishActivity with the selected images.
 */
class PaiPublishRoute : UrlHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublish"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)

        if (!UserDataUtils.getInstance().isLogin) {
            PageNavigator.startLoginActivity(context)
            return null
        }

        // Each failing gate after login returns null without starting anything; only the login
        // gate redirects.
        if (!Utils.checkBind(context, 2)) {
            return null
        }

        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }

        if (ActivityUtils.getTopActivity() == null) {
            return null
        }

        // Handle is_text_only shortcut
        if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
            // is_text_only is read only for hierarchical URIs. For example,
            // paipublish?is_text_only=true skips the picker and opens PaiPublishActivity flagged
            // with long_click_publish_text and carrying no files.
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("long_click_publish_text", true)
            intent.putExtra("content", PageNavigator.getContentParam(uri))
            context.startActivity(intent)
            return null
        }

        // Standard image picker path
        val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
        // Gives -1 when video upload is enabled for the Pai camera mode and 0 otherwise; the value
        // goes straight to setUploadType.
        val uploadType = if (ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.PAI)) {
            -1
        } else {
            0
        }

        // show_take_photo defaults to true, so the camera option stays on unless the link sets it
        // to false. At most 9 files can be picked, and the callback fires after createIntent has
        // already returned.
        UploadController.createDefault()
            .setUploadType(uploadType)
            .setMaxCount(9)
            .setUploadRequired(false)
            .setCameraDesc(AppConfig.PermissionDescriptions.QrScanPermissionText.cameraDesc)
            .setSceneName(AppConfig.PermissionDescriptions.RecordPermissionText.sceneName)
            .setRecordTip(AppConfig.PermissionDescriptions.PhotoPublishPermissionText.recordTip)
            .setShowCamera(showTakePhoto)
            .startPicker { result: MutableList<FileEntity?> ->
                openPaiPublishWithImages(context, uri, result)
            }

        return null
    }

    private fun openPaiPublishWithImages(
        context: Context,
        uri: Uri,
        result: MutableList<FileEntity?>
    ) {
        // An empty pick opens nothing; otherwise the list, whose element type allows nulls, is
        // sent as the BEFORESELECTLIST extra.
        if (result.size > 0) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("content", PageNavigator.getContentParam(uri))
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }
    }
}
