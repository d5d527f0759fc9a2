/*
 * Keeps one data holder of each kind per application object and creates it only when first
 * requested. The getters follow one path: look up app.savedDataHolders by the holder's class,
 * build the holder from the app and hand it to addDataHolder when that key is absent, then read
 * the entry back and cast it. The one exception is getFullSignUpDataHolder2, which takes its
 * holder from the brand sign-up provider. The app's map is the only shared state, so repeated
 * calls with the same app return whatever the map holds for that class and build nothing new.
 * Kotlin callers go through Factory, and Java callers can also use the aliasing fields.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder
import com.fenvetro.dxmarket.client.util.OpenPositionSourceDataHolder
import com.fenvetro.dxmarket.client.util.QuotesDataHolder
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsDataHolder
import com.fenvetro.dxmobile.cosmos.feeds.commentary.CommentaryFeedDataHolder
import com.fenvetro.dxmobile.cosmos.feeds.news.NewsFeedDataHolder
import com.fenvetro.dxmobile.cosmos.platform.timezones.data.TimeZonesDataHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.DepositBonusDataHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.signup.DepositSignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data.CategoriesNavigationStateDataHolder
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data.NavigationItemsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.BasketInstrumentsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.DemoInfoPopupDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.banner.CosmosBannerDataHolder
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.partial.PartialSignUpDataHolder

/**
 * Returns the application's data holders, creating and registering each one on first request.
 */
class DataHolderProvider {

    /**
     * Named Factory, so Kotlin code such as OrderEditorActions calls
     * DataHolderProvider.Factory.getOrderEditorDataHolder.
     */
    companion object Factory {
        // Java callers reach the companion under each of these names.
        @JvmField val factory = this
        @JvmField val FACTORY = this
        @JvmField val INSTANCE = this
        @JvmField val Companion = this

        /**
         * On the first call for an app, the key AlertDataHolder::class.java is missing, so an
         * AlertDataHolder is built from app and registered, and the lookup below returns it. Later
         * calls skip construction and return the stored one.
         */
        fun getAlertDataHolder(app: MarketsApplication): AlertDataHolder {
            // containsKey checks only for the key, so any entry already under this class counts as
            // registered.
            if (!app.savedDataHolders.containsKey(AlertDataHolder::class.java)) {
                val holder = AlertDataHolder(app)
                app.addDataHolder(holder)
            }
            // The result is read back from the map rather than taken from holder, so it is always
            // the registered entry. If nothing is stored under the key, the non-null cast throws,
            // and a value of another class throws ClassCastException.
            return app.savedDataHolders[AlertDataHolder::class.java] as AlertDataHolder
        }

        /**
         * Same lazy pattern, keyed by BasketInstrumentsDataHolder and built from the
         * MarketsApplication passed in.
         */
        fun getBasketInstrumentsDataHolder(app: MarketsApplication): BasketInstrumentsDataHolder {
            if (!app.savedDataHolders.containsKey(BasketInstrumentsDataHolder::class.java)) {
                val holder = BasketInstrumentsDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[BasketInstrumentsDataHolder::class.java] as BasketInstrumentsDataHolder
        }

        /**
         * Takes DXMarketApplication rather than MarketsApplication, so the holder is built from
         * that app and checked against its savedDataHolders.
         */
        fun getCategoriesNavigationStateDataHolder(
            app: DXMarketApplication
        ): CategoriesNavigationStateDataHolder {
            if (!app.savedDataHolders.containsKey(CategoriesNavigationStateDataHolder::class.java)) {
                val holder = CategoriesNavigationStateDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[CategoriesNavigationStateDataHolder::class.java] as CategoriesNavigationStateDataHolder
        }

        /**
         * Keyed by ChartDataHolder. The fullscreen chart holder is looked up under its own,
         * separate key.
         */
        fun getChartDataHolder(app: MarketsApplication): ChartDataHolder {
            if (!app.savedDataHolders.containsKey(ChartDataHolder::class.java)) {
                val holder = ChartDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[ChartDataHolder::class.java] as ChartDataHolder
        }

        /**
         * Commentary feed holder, created from the app on first request and reused afterwards. It
         * is keyed apart from the news feed holder.
         */
        fun getCommentaryFeedDataHolder(
            app: MarketsApplication
        ): CommentaryFeedDataHolder {
            if (!app.savedDataHolders.containsKey(CommentaryFeedDataHolder::class.java)) {
                val holder = CommentaryFeedDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[CommentaryFeedDataHolder::class.java] as CommentaryFeedDataHolder
        }

        /**
         * Banner holder, which goes through the same check, build, register and cast sequence as
         * the getters above.
         */
        fun getCosmosBannerDataHolder(app: MarketsApplication): CosmosBannerDataHolder {
            if (!app.savedDataHolders.containsKey(CosmosBannerDataHolder::class.java)) {
                val holder = CosmosBannerDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[CosmosBannerDataHolder::class.java] as CosmosBannerDataHolder
        }

        /**
         * Demo info popup holder. It is constructed only while its class key is absent from
         * savedDataHolders.
         */
        fun getDemoInfoPopupDataHolder(
            app: MarketsApplication
        ): DemoInfoPopupDataHolder {
            if (!app.savedDataHolders.containsKey(DemoInfoPopupDataHolder::class.java)) {
                val holder = DemoInfoPopupDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[DemoInfoPopupDataHolder::class.java] as DemoInfoPopupDataHolder
        }

        /**
         * Also reached through getLoginInfoDataHolder, so both names return the same stored
         * DepositAmountsDataHolder.
         */
        fun getDepositAmountsDataHolder(
            app: MarketsApplication
        ): DepositAmountsDataHolder {
            if (!app.savedDataHolders.containsKey(DepositAmountsDataHolder::class.java)) {
                val holder = DepositAmountsDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[DepositAmountsDataHolder::class.java] as DepositAmountsDataHolder
        }

        /**
         * Deposit bonus holder, stored under its own class key apart from the deposit amounts and
         * deposit sign-up holders.
         */
        fun getDepositBonusDataHolder(
            app: MarketsApplication
        ): DepositBonusDataHolder {
            if (!app.savedDataHolders.containsKey(DepositBonusDataHolder::class.java)) {
                val holder = DepositBonusDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[DepositBonusDataHolder::class.java] as DepositBonusDataHolder
        }

        /**
         * Takes DXMarketApplication, so the holder is looked up in and registered with that app's
         * map.
         */
        fun getDepositSignUpDataHolder(
            app: DXMarketApplication
        ): DepositSignUpDataHolder {
            if (!app.savedDataHolders.containsKey(DepositSignUpDataHolder::class.java)) {
                val holder = DepositSignUpDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[DepositSignUpDataHolder::class.java] as DepositSignUpDataHolder
        }

        /**
         * Documents holder. A second request on the same app returns the instance stored by the
         * first.
         */
        fun getDocumentsDataHolder(
            app: MarketsApplication
        ): DocumentsDataHolder {
            if (!app.savedDataHolders.containsKey(DocumentsDataHolder::class.java)) {
                val holder = DocumentsDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[DocumentsDataHolder::class.java] as DocumentsDataHolder
        }

        /**
         * Unlike the other getters, the holder comes from app.brandSignUpDataProvider instead of a
         * constructor, and the class is passed to addDataHolder together with it. The lookup
         * afterwards uses that same FullSignUpDataHolder key. Requires a CosmosApplication,
         * because the brand provider is read from it.
         */
        fun getFullSignUpDataHolder2(app: CosmosApplication): FullSignUpDataHolder {
            if (!app.savedDataHolders.containsKey(FullSignUpDataHolder::class.java)) {
                val holder: FullSignUpDataHolder =
                    app.brandSignUpDataProvider.getFullSignUpDataHolder(app)
                app.addDataHolder(FullSignUpDataHolder::class.java, holder)
            }
            return app.savedDataHolders[FullSignUpDataHolder::class.java] as FullSignUpDataHolder
        }

        /**
         * Fullscreen chart holder, kept under its own key apart from ChartDataHolder.
         */
        fun getFullscreenChartDataHolder(
            app: MarketsApplication
        ): FullscreenChartDataHolder {
            if (!app.savedDataHolders.containsKey(FullscreenChartDataHolder::class.java)) {
                val holder = FullscreenChartDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[FullscreenChartDataHolder::class.java] as FullscreenChartDataHolder
        }

        /**
         * Takes DXMarketApplication, like the navigation and deposit sign-up getters.
         */
        fun getMyTradingDataHolder(
            app: DXMarketApplication
        ): MyTradingDataHolder {
            if (!app.savedDataHolders.containsKey(MyTradingDataHolder::class.java)) {
                val holder = MyTradingDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[MyTradingDataHolder::class.java] as MyTradingDataHolder
        }

        /**
         * Navigation items holder. The categories navigation state is a separate holder with a
         * separate key.
         */
        fun getNavigationItemsDataHolder(
            app: DXMarketApplication
        ): NavigationItemsDataHolder {
            if (!app.savedDataHolders.containsKey(NavigationItemsDataHolder::class.java)) {
                val holder = NavigationItemsDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[NavigationItemsDataHolder::class.java] as NavigationItemsDataHolder
        }

        /**
         * News feed holder, built on first request and read from the map on every call.
         */
        fun getNewsFeedDataHolder(
            app: MarketsApplication
        ): NewsFeedDataHolder {
            if (!app.savedDataHolders.containsKey(NewsFeedDataHolder::class.java)) {
                val holder = NewsFeedDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[NewsFeedDataHolder::class.java] as NewsFeedDataHolder

        }

        /**
         * Open position source holder, created from app once and looked up by class after that.
         */
        fun getOpenPositionSourceDataHolder(
            app: MarketsApplication
        ): OpenPositionSourceDataHolder {
            if (!app.savedDataHolders.containsKey(OpenPositionSourceDataHolder::class.java)) {
                val holder = OpenPositionSourceDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[OpenPositionSourceDataHolder::class.java] as OpenPositionSourceDataHolder
        }

        /**
         * Shared by editOrder, protectPosition and createOrder. All three therefore write into the
         * same OrderEditorDataHolder for a given app, and each call replaces fields the previous
         * one set.
         */
        fun getOrderEditorDataHolder(
            app: MarketsApplication
        ): OrderEditorDataHolder {
            if (!app.savedDataHolders.containsKey(OrderEditorDataHolder::class.java)) {
                val holder = OrderEditorDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[OrderEditorDataHolder::class.java] as OrderEditorDataHolder
        }

        /**
         * Partial sign-up holder, keyed separately from the full sign-up holder that
         * getFullSignUpDataHolder2 registers.
         */
        fun getPartialSignUpDataHolder(
            app: MarketsApplication
        ): PartialSignUpDataHolder {
            if (!app.savedDataHolders.containsKey(PartialSignUpDataHolder::class.java)) {
                val holder = PartialSignUpDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[PartialSignUpDataHolder::class.java] as PartialSignUpDataHolder
        }

        /**
         * Properties holder. Construction is skipped whenever the class is already a key in
         * savedDataHolders.
         */
        fun getPropertiesDataHolder(
            app: MarketsApplication
        ): PropertiesDataHolder {
            if (!app.savedDataHolders.containsKey(PropertiesDataHolder::class.java)) {
                val holder = PropertiesDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[PropertiesDataHolder::class.java] as PropertiesDataHolder
        }

        /**
         * Questionnaire holder, created when first requested and cached in the app's map.
         */
        fun getQuestionnaireDataHolder(
            app: MarketsApplication
        ): QuestionnaireDataHolder {
            if (!app.savedDataHolders.containsKey(QuestionnaireDataHolder::class.java)) {
                val holder = QuestionnaireDataHolder(app)
                app.addDataHolder(holder)
            }
            return app.savedDataHolders[QuestionnaireDataHolder::class.java] as QuestionnaireDataHolder
        }

        // CosmosSideNavigationActivity names the favorites (quotes) and login-info (deposit
        // amounts' trading account id) holders by their roles.
        fun getFavoritesDataHolder(app: MarketsApplication) = getQuotesDataHolder(app)

        fun getLoginInfoDataHolder(app: MarketsApplication) = getDepositAmountsDataHolder(app)

        /**
         * Also reached through getFavoritesDataHolder, which returns this same stored
         * QuotesDataHolder.
         */
        fun getQuotesDataHolder(
            app: MarketsApplication
        ): QuotesDataHolder {
            if (!app.savedDataHolders.containsKey(QuotesDataHolder::class.java)) {
                val holder = QuotesDataHolder(app)
                app.addDataHolder(holder)
            }

            return app.savedDataHolders[QuotesDataHolder::class.java] as QuotesDataHolder
        }

        /**
         * Time zones holder, with the same check, build, register and read-back steps as the
         * others.
         */
        fun getTimeZonesDataHolder(
            app: MarketsApplication
        ): TimeZonesDataHolder {
            if (!app.savedDataHolders.containsKey(TimeZonesDataHolder::class.java)) {
                val holder = TimeZonesDataHolder(app)
                app.addDataHolder(holder)
            }

            return app.savedDataHolders[TimeZonesDataHolder::class.java] as TimeZonesDataHolder
        }
    }
}
