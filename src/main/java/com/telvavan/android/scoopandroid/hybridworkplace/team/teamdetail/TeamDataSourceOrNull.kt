package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource

/** Just a holder class for a single [TeamDataSource] thats nullable. */
data class TeamDataSourceOrNull(
    val teamDataSource: TeamDataSource?
)
