/*
 * An abstract IOException subtype, so its subclasses are caught wherever IOException is.
 */
package com.cynenix.rider.tripUtilities.network.errors

import java.io.IOException

abstract class CynenixException(msg: String) : IOException(msg)
