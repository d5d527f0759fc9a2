package ua.gartevan.cosmos.ui.feeds

import android.text.Spanned
import com.fenvetro.dxmarket.client.localization.LocalizationService
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One news or commentary item as the feed services send it (read with Gson). It is handed to the
 * details screen as a navigation argument, so it is Serializable.
 */
data class FeedItemModel(
    @SerializedName(value = "_id", alternate = ["ref"]) val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName(value = "publish_date", alternate = ["publicationTime"]) val publishDate: String? = null,
    @SerializedName("wire") val source: String? = null
) : Serializable {

    fun isDowJonesSource(): Boolean = "dow jones".equals(source, ignoreCase = true)

    /**
     * The publish date in the user's time zone, as the feed lists show it.
     */
    fun getPublishDate(app: CosmosApplication): String =
        TimeZoneHelper.buildCommentaryPublishDate(app, FormatTextUtils.parseFeedDate(publishDate, app))

    fun getSubtitle(app: CosmosApplication): String = getPublishDate(app)

    /**
     * The item text is HTML.
     */
    fun getContent(localizationService: LocalizationService?): Spanned = Utils.fromHtml(text ?: "")
}
