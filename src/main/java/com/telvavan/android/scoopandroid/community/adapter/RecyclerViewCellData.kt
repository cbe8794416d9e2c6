/*
 * Holds one recycler cell's data: an optional relationship, the cell type, a last-in-list flag and
 * an incoming flag.
 */
package com.telvavan.android.scoopandroid.community.adapter

import com.telvavan.scoopapi.api.Relationship

class RecyclerViewCellData (var relationship: Relationship? = null,
                            var isLastInList: Boolean = false,
                            var recyclerViewCellType: RecyclerViewCellType,
                            var isIncoming: Boolean)
