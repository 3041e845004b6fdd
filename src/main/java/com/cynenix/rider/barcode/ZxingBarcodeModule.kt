/*
 * Encodes text into a zxing bit matrix and copies it row by row into an ARGB bitmap, black for set
 * modules and white for the rest.
 */
package com.cynenix.rider.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.reactivex.Single

/**
 * [BarcodeModule] that encodes with zxing and paints the bit matrix into a bitmap.
 */
class ZxingBarcodeModule : BarcodeModule {

    override fun generateBarcodeBitmap(content: String, type: BarcodeType, width: Int, height: Int): Single<Bitmap> {
        // Encoding runs only when the Single is subscribed, on the subscriber's scheduler, and an
        // exception from encode reaches it as an error.
        return Single.fromCallable {
            val matrix = MultiFormatWriter().encode(content, type.toBarcodeFormat(), width, height)
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                // Row-major index: pixel (x, y) sits at y * width + x, the layout setPixels reads
                // with stride width.
                val offset = y * matrix.width
                for (x in 0 until matrix.width) {
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
            }
        }
    }

    /**
     * The when is exhaustive, so a new BarcodeType does not compile until it is mapped.
     */
    private fun BarcodeType.toBarcodeFormat(): BarcodeFormat = when (this) {
        BarcodeType.CODE_128 -> BarcodeFormat.CODE_128
    }
}
