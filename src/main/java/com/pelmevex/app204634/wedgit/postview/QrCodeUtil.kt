/*
 * Draws a string as a square black-and-white QR code and puts it into an ImageView. ZXing's
 * MultiFormatWriter encodes the text into a bit matrix of the requested size. The loop flattens
 * that matrix into a row-major pixel array, which is then copied into a new ARGB Bitmap. A null or
 * empty string returns early, and a WriterException is only printed; either way the ImageView
 * keeps its old image.
 */
package com.pelmevex.app204634.wedgit.postview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.miterix.utilslibrary.DensityUtil
import java.util.Hashtable

class QrCodeUtil {
    companion object {
        fun loadQrCode(mContext: Context, url: String?, iv: ImageView) {
            try {
                // Width and height come from the same dpToPx(200) conversion, so the matrix and
                // the bitmap are square.
                val width = DensityUtil.dpToPx(mContext, 200F)
                val height = DensityUtil.dpToPx(mContext, 200F)
                //判断URL合法性
                if (url == null || "" == url || url.length < 1) {
                    return
                }
                val hst = Hashtable<EncodeHintType, String>()
                // The UTF-8 hint lets ZXing encode non-ASCII text, such as Chinese.
                hst[EncodeHintType.CHARACTER_SET] = "utf-8"
                //生成二维矩阵,编码时指定大小
                val matrix = MultiFormatWriter().encode(url, com.google.zxing.BarcodeFormat.QR_CODE, width, height, hst)

                //二维矩阵转为一维像素数组,也就是一直横着排了
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (matrix.get(x, y)) {
                            // Set bits become black and clear bits white. The index y*width+x
                            // stores the pixels row by row: with a width of 600, point (5, 2)
                            // lands at 1205.
                            pixels[y * width + x] =  Color.BLACK
                        } else {
                            pixels[y * width + x] =  Color.WHITE
                        }
                    }
                }

                val bitmap = Bitmap.createBitmap(
                    width,
                    height, Bitmap.Config.ARGB_8888
                )
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                iv.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

}
