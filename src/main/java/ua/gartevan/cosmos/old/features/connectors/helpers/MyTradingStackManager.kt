/*
 * Manages the fragment stack for the trading screen. Its default root is a new MyTradingFragment,
 * which is kept in defaultFragmentInstance so other code can reach it through the getter and
 * setter. Every transaction gets the same custom enter, exit, pop-enter and pop-exit animations.
 * checkEquals returns false for any fragment. showRoot hides the keyboard and then prefers an
 * existing orders fragment, then the MY_ACCOUNT fragment, and only then the base class root.
 */
package ua.gartevan.cosmos.old.features.connectors.helpers

import androidx.fragment.app.FragmentTransaction

import com.fenvetro.dxmarket.client.ui.generic.DefaultFragmentStackManager
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.fragment.MyTradingFragment

import app.resources.ids.AnimationIds

open class MyTradingStackManager: DefaultFragmentStackManager {

    constructor(activity: AbstractActionBarActivity<*>?) : super(activity) {}

    /**
     * Null until newDefaultFragment or the setter runs. Each newDefaultFragment call replaces it
     * with a fresh fragment.
     */
    private var defaultFragmentInstance: GenericFragment? = null

    /**
     * Read through the activity on each access; the cast throws if the application is not a
     * CosmosApplication.
     */
    private val app: CosmosApplication
        get() = activity.getApplicationContext() as CosmosApplication

    fun getDefaultFragmentInstance(): GenericFragment? {
        return defaultFragmentInstance
    }

    fun setDefaultFragmentInstance(defaultFragmentInstance: GenericFragment?) {
        this.defaultFragmentInstance = defaultFragmentInstance
    }

    override fun newDefaultFragment(): GenericFragment {

        defaultFragmentInstance = MyTradingFragment()
        return defaultFragmentInstance as GenericFragment
    }

    override fun checkEquals(fragment: GenericFragment): Boolean {
        // Gives the same result for every fragment.
        return false
    }

    override fun prepareAnimations(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.setCustomAnimations(AnimationIds.enter, AnimationIds.exit, AnimationIds.pop_enter, AnimationIds.pop_exit);
    }

    // Prefers the orders screen, then the account screen, before falling back to the default root
    override fun showRoot() {
        app.hideKeyboard(activity.getWindow().getDecorView())

        val myAccount = activity.getSupportFragmentManager().findFragmentByTag(MY_ACCOUNT)
        val orders = activity.getSupportFragmentManager().findFragmentByTag(".orders_tag")
        // Fragments are compared by class, not by instance. Example: the current fragment is
        // MyTradingFragment and an orders fragment exists, so the orders fragment is shown. If the
        // orders fragment is already current and a MY_ACCOUNT fragment exists, the account
        // fragment is shown instead.
        if (orders != null && currentFragment().javaClass != orders.javaClass) {
            showFragment(".orders_tag")
        }else if (myAccount != null && currentFragment().javaClass != myAccount.javaClass) {
            showFragment(MY_ACCOUNT)
        }else {
            // Reached when neither tagged fragment exists or each one's class matches the current
            // fragment's class.
            super.showRoot()
        }
    }

    companion object {
        /**
         * The fragment tag looked up in showRoot and passed to showFragment.
         */
        const val MY_ACCOUNT = "MY_ACCOUNT"
    }
}
