/*
 * Holds one instrument row's quote texts, change value, pip count and trade flags; data-class
 * equality drives the adapter's diffing.
 */
package ua.gartevan.cosmos.ui.instrument.grid.adapter

data class InstrumentItem(
  val id: Long,
  val name: String,
  val sellText: String,
  val buyText: String,
  val diff: Float,
  val diffText: String,
  val pipCount: Int,
  val absoluteToPercentText: String,
  val canSell: Boolean,
  val canBuy: Boolean,
  val sellRateGoingUp: Boolean,
  val buyRateGoingUp: Boolean,
  val symbol: String
)
