package com.garriria.android.network.models.offers

import com.google.gson.annotations.SerializedName

/**
 * The game list answer: {"offers": {"game": [...]}}. Gson ignores Kotlin nullability, so a missing
 * "offers" key still leaves offers null.
 */
data class OffersRes(

	@field:SerializedName("offers")
	val offers: Offers
) {
	data class Offers(

		@field:SerializedName("game")
		val game: List<GameModel?>?
	)
}
