package com.cynenix.encryption.pelvivik

import com.pelvivik.e3db.Client

/**
 * The record type a client's data is written under, on both sides: the client's own writer key
 * and the agency server's key for its answers to that client.
 */
fun recordTypeForClient(client: Client): String = "rider-data-${client.clientId()}"
