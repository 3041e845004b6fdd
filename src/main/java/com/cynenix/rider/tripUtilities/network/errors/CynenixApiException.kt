/*
 * A concrete CynenixException that carries only a message and adds nothing more.
 */
package com.cynenix.rider.tripUtilities.network.errors

class CynenixApiException(msg: String) : CynenixException(msg)
