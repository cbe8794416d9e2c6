package com.telvavan.android.scoopandroid.community.adapter

// the two types of cells to put in the recycler view through the recycler adapter
enum class RecyclerViewCellType {
    /**
     * header row
     */
    HEADER,

    /**
     * relationship row
     */
    RELATIONSHIP,
}
