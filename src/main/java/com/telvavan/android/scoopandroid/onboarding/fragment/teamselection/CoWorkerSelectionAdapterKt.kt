@file:JvmName("CoWorkerSelectionAdapterKt")

package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

/**
 * These values only need to be distinct; getItemViewType and onCreateViewHolder rely on them.
 */
const val VIEW_TYPE_TEAM_MEMBER: Int = 0

const val VIEW_TYPE_HEADER: Int = 1

const val VIEW_TYPE_LOADER: Int = 2

const val VIEW_TYPE_ADD_COWORKER: Int = 3
