/*
 * Turns the repository's position stream into grouped list rows and drives the closing of a
 * position. Each emission, unless a close is pending, replaces a cached snapshot and is rebuilt
 * off the main thread into per-instrument aggregation, header and position rows that go to
 * setBets. The snapshot lets visibility changes rebuild rows without waiting for a new emission.
 * closePosition raises hasPendingUpdate to hold back emissions, and the close action's listener
 * and callbacks decide whether rows collapse, a row re-expands or a refresh is requested.
 */
package ua.gartevan.cosmos.ui.bet.positions

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.lo.PositionActionLO
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.PositionUtils
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.details.action.PositionCloseAction
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObject
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ua.gartevan.cosmos.repository.PositionsSource
import ua.gartevan.cosmos.ui.bet.BetListViewModel
import ua.gartevan.cosmos.ui.bet.adapter.BetItem
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.protectPosition

open class PositionsListViewModel(
    positionsRepository: PositionsSource,
    application: CosmosApplication
) : BetListViewModel(application) {

    /**
     * Last emitted positions; every access locks on this list, since the flow writes it on
     * Dispatchers.Default while setInstrumentVisible reads a copy from its caller's thread.
     */
    private val positionTOs: MutableList<PositionTO> = mutableListOf()

    private val positionRows = FlowLiveDataWrapper(
        positionsRepository.getPositions()
            .filter { !hasPendingUpdate }
            .map {
                synchronized(positionTOs) {
                    positionTOs.clear()
                    positionTOs.addAll(it)
                }
                buildRows(it)
            }
            .flowOn(Dispatchers.Default), this.viewModelScope, {
            setBets(it)
            false
        })

    override val betType
        get() = BetItem.GridType.POSITIONS_GRID

    override val betsWrapper
        get() = positionRows

    override fun setInstrumentVisible(instrumentDisplayName: String, visible: Boolean) {
        super.setInstrumentVisible(instrumentDisplayName, visible)
        // after filter visibility changed need to update position rows
        setBets(buildRows(synchronized(positionTOs) { positionTOs.toList() }))
    }

    fun closePosition(position: Int, uiPerformer: FifoUIEventPerformer, context: Context) {
        hasPendingUpdate = true
        // The cast throws if the object found for this index is not a PositionTO.
        val transportObject: PositionTO = getTransportObject(position) as PositionTO
        // The row id is captured now so the listener below can re-expand the same row even after
        // the list has changed.
        val rowId = bets[position].id
        val listener: SimpleLiveObjectListener = object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                val actionLO = if (liveObject is PositionActionLO) liveObject else null
                val value: Any? = actionLO?.current
                // Only a response whose error differs from ErrorTO.EMPTY re-expands the row; every
                // notification, successful or not, clears the pending flag.
                if (value is PositionActionResponseTO && value.error != ErrorTO.EMPTY) {
                    expandBets(rowId)
                }
                hasPendingUpdate = false
            }
        }
        val closeAction = PositionCloseAction(context, uiPerformer, listener, transportObject, app)
        closeAction.execute()
        closeAction.setPositionCloseCallback(object : PositionCloseAction.OnPositionCloseCallback {
            override fun onClose(closeAmount: Double) {
                // Full size is |quantity| times lot size, e.g. quantity -3 with lot size 1000
                // gives 3000; a close amount of 0.0 or exactly 3000 collapses the rows, while 1000
                // counts as partial and requests a refresh instead.
                val fullCloseAmount = LongDecimal.toDouble(transportObject.quantity)
                    .absoluteValue * LongDecimal.toDouble(transportObject.instrument.lotSize)
                if (closeAmount == 0.0
                    || closeAmount == fullCloseAmount
                ) {
                    collapseBets(position)
                } else {
                    requestRefresh()
                    hasPendingUpdate = false
                }
            }

            override fun onRejected() {
                requestRefresh()
                hasPendingUpdate = false
            }
        })

    }

    /**
     * Groups positions by instrument display name in a sorted map, so instruments come out in
     * ascending name order and positions keep their input order within each group; each instrument
     * yields an aggregation row, and its header plus position rows only when its visibility entry
     * is true.
     */
    protected open fun buildRows(positionTOList: List<PositionTO>): List<BetItem> {
        val betRowsMap = sortedMapOf<String, List<PositionTO>>()
        positionTOList.forEach {
            val display = CosmosUtils.getInstrumentDisplayName(it.instrument)
            val positions = betRowsMap[display].orEmpty().toMutableList()
            positions += it
            betRowsMap[display] = positions
        }

        val betItemList = mutableListOf<BetItem>()
        for (key in betRowsMap.keys) {
            //<editor-fold defaultstate="collapsed" desc="calculate instrument summary">
            val list = betRowsMap[key]
            val rows = mutableListOf<BetItem>()
            var buy = 0.0
            var sell = 0.0
            var balance = 0.0
            var usedMargin = 0.0
            list?.forEachIndexed { index, positionTO ->
                val isSell = LongDecimal.toDouble(positionTO.quantity) < 0
                val amount = LongDecimal.toDouble(positionTO.quantity).absoluteValue *
                        LongDecimal.toDouble(positionTO.instrument.lotSize)
                if (isSell) {
                    sell += amount
                } else {
                    buy += amount
                }

                val label =
                    if (isSell) app.localizationService.getTextForKey("cosmos_sold")
                    else app.localizationService.getTextForKey("cosmos_bought")
                // The gross/net setting picks which P/L is shown, summed into balance and used for
                // the row colour.
                val pl = if (isGrossNetPnLEnabled) positionTO.grossPL else positionTO.fpl
                balance += LongDecimal.toDouble(pl)
                usedMargin += LongDecimal.toDouble(positionTO.margin)

                val mutablePair =
                    createStopLossTakeProfitLabels(positionTO.stopLoss, positionTO.takeProfit)
                rows += createItemRow(
                    positionTO.instrument,
                    label,
                    amount,
                    positionTO.quantityPrecision,
                    positionTO.price,
                    isSell,
                    pl,
                    "${mutablePair.first}\n${mutablePair.second}",
                    PositionUtils.newFplColor(app, pl),
                    index
                ).also {
                    // Registered by row id, including rows of instruments that stay hidden.
                    transportObjects[it.id] = positionTO
                }
            }
            //</editor-fold>
            betItemList += createAggregationRow(
                key,
                buy,
                sell,
                balance,
                "net_amount",
                "total_pl",
                "total_used_margin",
                ValueFormatUtils.formatCurrency(
                    LongDecimal.compose(usedMargin),
                    app.account.getCurrencyFormatPattern(),
                    ','
                )
            )

            // filter instruments
            if (visibility[key] == true) {
                // Header and detail rows appear only when visibility holds true for this key; a
                // missing entry hides them.
                betItemList += BetItem.Header(
                    key,
                    Triple(
                        "position",
                        if (isGrossNetPnLEnabled) "gross_pl" else "net_pl",
                        "order_protection"
                    )
                )
                betItemList.addAll(rows)
            }
        }
        return betItemList
    }

    /**
     * Passes the PositionTO behind this index to protectPosition; the fragment calls this before
     * opening the order editor.
     */
    fun showPositionDetails(position: Int) {
        protectPosition(app, getTransportObject(position) as PositionTO)
    }

}
