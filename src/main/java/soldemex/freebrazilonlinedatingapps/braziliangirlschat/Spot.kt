package soldemex.freebrazilonlinedatingapps.braziliangirlschat

/**
 * One profile card. [url] is the drawable resource id of the profile's picture, and [city] holds
 * the age text shown beside the name.
 */
data class Spot(
    val name: String,
    val city: String,
    val url: Int,
    val message: String,
    val pro: Boolean,
    val gold: Boolean
)
