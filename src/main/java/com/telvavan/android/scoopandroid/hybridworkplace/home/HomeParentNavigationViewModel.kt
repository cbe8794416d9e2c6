/*
 * Keeps which home screen, Today or Upcoming, is visible as LiveData, and turns an incoming deep
 * link into that choice.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scooputils.mvvmutils.Consumable

class HomeParentNavigationViewModel : ViewModel() {
    sealed class VisibleFragment {
        object Today : VisibleFragment()
        /**
         * Only Upcoming carries a deep link, wrapped in a Consumable; it is null when the screen
         * is opened without one.
         */
        class Upcoming(val deepLink: Consumable<DeepLinkType>?) : VisibleFragment()
    }

    private val visibleFragmentMutable = MutableLiveData<VisibleFragment?>()
    val visibleFragmentLiveData = visibleFragmentMutable as LiveData<VisibleFragment?>

    /**
     * Every non-null type opens Upcoming with that type attached. A null type keeps whatever is
     * already shown, so a repeated call without a deep link does not override the current screen.
     */
    fun setFragment(deepLinkType: DeepLinkType?){
        deepLinkType?.let {
            when(deepLinkType){
                DeepLinkType.BULK_STATUS -> visibleFragmentMutable.value = VisibleFragment.Upcoming(Consumable(deepLinkType))
                DeepLinkType.CHECK_IN_POLICY -> visibleFragmentMutable.value = VisibleFragment.Upcoming(Consumable(deepLinkType))
                DeepLinkType.UPCOMING -> visibleFragmentMutable.value = VisibleFragment.Upcoming(Consumable(deepLinkType))
            }
        }?: kotlin.run {
            // Without a deep link, default to Today only if nothing is shown yet
            if(visibleFragmentMutable.value == null)
                visibleFragmentMutable.value = VisibleFragment.Today
        }
    }


    /**
     * Overwrites the visible screen unconditionally, unlike setFragment.
     */
    fun updateVisibleFragment(visibleFragment: VisibleFragment){
        visibleFragmentMutable.value = visibleFragment
    }
}
