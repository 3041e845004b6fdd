/*
 * Picks a payload generator for a set of tickets from the barcode type of the active layout linked
 * to the first ticket's product. It runs that generator inside Single.create, so the work happens
 * only on subscription, and any exception the generator throws reaches the subscriber as an error.
 */
package com.cynenix.ticketing.payload

import com.cynenix.configuration.model.PayloadVersion
import com.cynenix.configuration.model.TicketLayoutConfig
import com.cynenix.ticketing.model.TicketDataModel
import io.reactivex.Single

class DefaultTicketPayloadFactory(
        private val payloadVersionGenerators: Map<PayloadVersion, TicketPayloadGenerator>,
        private val defaultPayloadVersionGenerator: TicketPayloadGenerator
) : TicketPayloadFactory {

    override fun generatePayload(tickets: List<TicketDataModel>, ticketLayoutConfigs: List<TicketLayoutConfig>?, phoneHomeTime: Long): Single<String> {
        return Single.create { emitter ->
            emitter.onSuccess(getPayloadGenerator(tickets, ticketLayoutConfigs)
                    .generatePayload(tickets, phoneHomeTime))
        }
    }

    /**
     * Configs are keyed by id, and duplicate ids keep the last one. If there are no configs, no
     * layout matches, or the barcode type is missing or cannot be parsed, V3 is used. If the
     * chosen version has no entry in the map, the default generator is used. An empty ticket list
     * throws here.
     */
    private fun getPayloadGenerator(tickets: List<TicketDataModel>, ticketLayoutConfigs: List<TicketLayoutConfig>?): TicketPayloadGenerator {
        return payloadVersionGenerators
                .getOrElse(
                        PayloadVersion.fromString(ticketLayoutConfigs
                                ?.map { it.id to it.activeLayout }
                                ?.toMap()
                                ?.get(tickets.first().product?.ticketLayoutId)
                                ?.barcodeType) ?: PayloadVersion.V3
                ) { defaultPayloadVersionGenerator }
    }
}
