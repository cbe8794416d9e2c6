/*
 * Holds a team as parsed data: its member list, name, optional lead, reference key and type, with
 * the lead using the same Member type. Parcelize lets the whole tree pass between Android
 * components, and @Expose marks every field for Gson when exposure is enforced.
 */
package com.telvavan.scoopapi.api.workplaceplanner.team

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.ProfilePhoto
import kotlinx.parcelize.Parcelize

/**
 * Encapsulates the data that defines a team
 */
@Parcelize
data class Team(
    @Expose val members: List<Member>,
    @Expose val name: String,
    @Expose val teamLead: Member?,
    @Expose val teamReferenceKey: String,
    @Expose val teamType: TeamType
) : Parcelable {

	/**
	 * Only firstName and id are required here; lastName, photo and email may be absent.
	 */
	@Parcelize
	data class Member(
	    @Expose val firstName: String,
	    @Expose val id: String,
	    @Expose val lastName: String?,
	    @Expose val profilePhoto: ProfilePhoto?,
	    @Expose val email: String?
	) : Parcelable
}
