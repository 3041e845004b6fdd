/*
 * Symbologies callers can request; ZxingBarcodeModule maps each to a zxing format.
 */
package com.cynenix.rider.barcode

/**
 * The bar code symbologies the app draws.
 */
enum class BarcodeType {
    CODE_128
}
