/*
 * Encodes a string as a QR code with ZXing's QRCodeWriter and copies the resulting bit matrix into
 * an ARGB_8888 bitmap. The bitmap has the matrix's own width and height.
 */
package com.pelmevex.app204634.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtil {
    @Throws(WriterException::class)
    fun createQrBitmap(
        url: String,
        width: Int,
        height: Int
    ): Bitmap {
        val result = QRCodeWriter()
            .encode(url, BarcodeFormat.QR_CODE, width, height)
        val w = result.width
        val h = result.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            for (x in 0 until w) {
                if (result.get(x, y)) {
                    // Set modules become opaque black (0xFF000000). Unset ones stay 0, which is
                    // fully transparent rather than white.
                    pixels[y * w + x] = -0x1000000
                }
            }
        }
        val bitmap: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The pixel array is row-major with stride w, so pixel (x, y) is read from index y * w +
        // x.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }
}
