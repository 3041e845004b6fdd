package com.cynenix.rider.barcode

import android.graphics.Bitmap
import io.reactivex.Single

/**
 * Draws bar codes.
 */
interface BarcodeModule {

    /** Draws [content] as a [type] bar code of [width] by [height] pixels, black on white. */
    fun generateBarcodeBitmap(content: String, type: BarcodeType, width: Int, height: Int): Single<Bitmap>
}
