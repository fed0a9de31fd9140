/*
 * Reads an image's MIME type from a content URI, a file path or a resource by decoding only its
 * header, and tests whether that type names GIF.
 */
package app.image

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import com.miterix.utilslibrary.ApplicationUtils
import java.io.FileNotFoundException

object ImageTypeDetector {
    
    @Throws(FileNotFoundException::class)
    fun getMimeTypeFromUri(uri: Uri): String {
        val options = BitmapFactory.Options()
        // Bounds-only decoding reads the header and fills outMimeType without allocating pixel
        // memory, and the decode call itself returns null.
        options.inJustDecodeBounds = true
        
        val contentResolver = ApplicationUtils.getApp().contentResolver
        // openInputStream throws FileNotFoundException when the URI cannot be opened, which is why
        // the method declares it.
        val inputStream = contentResolver.openInputStream(uri)
        BitmapFactory.decodeStream(inputStream, null, options)
        
        // outMimeType stays null when the data cannot be decoded; an empty string is returned
        // then.
        return options.outMimeType ?: ""
    }
    
    fun getMimeTypeFromPath(path: String): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        
        BitmapFactory.decodeFile(path, options)
        
        // A missing or undecodable file leaves outMimeType null, so an empty string comes back.
        return options.outMimeType ?: ""
    }
    
    
    fun isGifResource(resources: Resources?, resId: Int): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, resId, options)
        
        val mimeType = options.outMimeType
        // The !! relies on isEmpty having ruled out null, and the match is case-sensitive, so
        // "image/gif" passes but "image/GIF" would not.
        return !TextUtils.isEmpty(mimeType) && mimeType!!.contains("gif", ignoreCase = false)
    }
    
    fun isGifFile(filePath: String): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        
        val mimeType = options.outMimeType
        return !TextUtils.isEmpty(mimeType) && mimeType!!.contains("gif", ignoreCase = false)
    }
    

}
