package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.scoopapi.api.response.Tier

/**
 * A data class for holding information about a team and a user's tier
 */
data class TeamAndUserTier(val teamData: TeamDataSource, val userTier: Tier)
