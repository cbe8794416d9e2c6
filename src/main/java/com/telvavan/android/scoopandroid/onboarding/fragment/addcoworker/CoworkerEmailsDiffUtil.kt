/*
 * Tells DiffUtil how two coworker lists differ. Rows count as the same item when their claiming
 * accounts share an id, and as unchanged when the coworkers are equal.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker

class CoworkerEmailsDiffUtil(
    private val oldList: List<Coworker>,
    private val newList: List<Coworker>
) : DiffUtil.Callback() {

  override fun areItemsTheSame(
      oldItemPosition: Int,
      newItemPosition: Int
  ) = oldList[oldItemPosition].claimingAccount.id == newList[newItemPosition].claimingAccount.id

  /**
   * This relies on Coworker's equals, so a coworker whose email changed but whose account id did
   * not is rebound in place.
   */
  override fun areContentsTheSame(
      oldItemPosition: Int,
      newItemPosition: Int
  ) = oldList[oldItemPosition] == newList[newItemPosition]

  override fun getOldListSize(): Int = oldList.size

  override fun getNewListSize(): Int = newList.size
}
