/*
 * Drives a RecyclerView list that mixes team-member rows, section headers, an "add coworker" cell
 * and a loading row. Callers replace the whole list through updateItemsInAdapter, which diffs it
 * against the current items and sends only the changes to RecyclerView. getItemViewType maps each
 * item kind to a view-type constant, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. Selection taps are passed to coworkerToggled as (member, requested
 * state). Checked state is always redrawn from teamMember.isPendingInvite, and
 * updateToggleStateForTeamMember forces that redraw for a single row.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionTeamMember
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout

class CoWorkerSelectionAdapter(
    val isSelectableAsCheckBox: Boolean,
    val coworkerToggled: (Pair<TeamSelectionTeamMember, Boolean>) -> Unit,
    val onAddCoworkersClicked: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listItems = mutableListOf<ListItemDataHolder>()
    var isLoading: Boolean = false

    /**
     * Both header kinds share one view type, and Loader falls through to VIEW_TYPE_LOADER because
     * it matches no other branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            listItems[position] is ListItemDataHolder.TeamMemberData -> VIEW_TYPE_TEAM_MEMBER
            listItems[position] is ListItemDataHolder.TeammateHeader || listItems[position] is ListItemDataHolder.PendingHeader -> VIEW_TYPE_HEADER
            listItems[position] is ListItemDataHolder.AddCoworkerBox -> VIEW_TYPE_ADD_COWORKER
            else -> VIEW_TYPE_LOADER
        }
    }

    /**
     * Dispatches on the holder class, not on the item. The cast below is only valid because
     * getItemViewType gives TeamMemberData items the view type that creates a
     * CoworkerSelectionViewHolder. Loading rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CoworkerSelectionViewHolder -> {
                val teamMemberData = (listItems[position] as ListItemDataHolder.TeamMemberData)
                updateViewHolderForTeamMember(
                    teamMember = teamMemberData.teamMember,
                    holder = holder,
                    position = position
                )
            }

            is AddCoworkerViewHolder -> {
                holder.itemView.setOnClickListener { onAddCoworkersClicked() }
            }

            is HeaderViewHolder -> {
                // PendingHeader shows the header_selected string. Every other header, which is
                // TeammateHeader here, shows header_coworkers.
                when (listItems[position]) {
                    is ListItemDataHolder.PendingHeader -> holder.text.text =
                        holder.itemView.context.getString(R.string.header_selected)

                    else -> holder.text.text =
                        holder.itemView.context.getString(R.string.header_coworkers)
                }
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch inflates the add-coworker cell for VIEW_TYPE_ADD_COWORKER and also for
        // any view type not listed.
        return when (viewType) {
            VIEW_TYPE_TEAM_MEMBER -> CoworkerSelectionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_team_member_team_selection,
                        parent,
                        false
                    )
            )

            VIEW_TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_header, parent, false)
            )

            VIEW_TYPE_LOADER -> LoadingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_loading_list_item, parent, false)
            )

            else -> AddCoworkerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_add_coworker, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = listItems.size

    private fun updateViewHolderForTeamMember(
        teamMember: TeamSelectionTeamMember,
        holder: CoworkerSelectionViewHolder,
        position: Int
    ) {
        holder.apply {
            // Checkbox mode and radio mode are exclusive: exactly one of the two controls is
            // visible. Both controls mirror isPendingInvite, so every bind resets them from the
            // data, not from the last tap.
            coworkerCheckbox.visibility =
                if (isSelectableAsCheckBox) VISIBLE else GONE
            coworkerCheckbox.isChecked =
                teamMember.isPendingInvite
            managerRadioButton.visibility =
                if (isSelectableAsCheckBox) GONE else VISIBLE
            managerRadioButton.isChecked =
                teamMember.isPendingInvite
            // A row tap asks for the opposite of the visible state. In checkbox mode an unchecked
            // row reports (member, true). In radio mode an already checked row does nothing, so a
            // radio choice cannot be cleared by tapping its row.
            itemView.setOnClickListener {
                if (isSelectableAsCheckBox) {
                    coworkerToggled.invoke(
                        Pair(
                            teamMember,
                            !coworkerCheckbox.isChecked
                        )
                    )
                } else if (holder.managerRadioButton.isChecked) {
                    // pass - trying to click off of the radio button. no-op
                } else {
                    coworkerToggled.invoke(
                        Pair(
                            teamMember,
                            !managerRadioButton.isChecked
                        )
                    )
                }
            }
            // CheckBox flips its own checked state before this listener runs, so isChecked already
            // holds the new value and is reported as is.
            coworkerCheckbox.setOnClickListener {
                coworkerToggled.invoke(Pair(teamMember, coworkerCheckbox.isChecked))
            }
            // If the button is found unchecked, it is re-checked without notifying anyone.
            // Otherwise it reports (member, true), since isChecked is true on that path.
            managerRadioButton.setOnClickListener {
                if (!holder.managerRadioButton.isChecked) {
                    holder.managerRadioButton.isChecked = true
                } else {
                    coworkerToggled.invoke(Pair(teamMember, managerRadioButton.isChecked))
                }
            }
            // The no-account text appears only when wasAccessed equals false; any other value
            // hides all three status parts. The dot and the email-will-be-sent parts also require
            // isPendingInvite, so they never appear without the no-account text.
            if (teamMember.wasAccessed == false) {
                accountStatusStateDescriptionNoAccount.visibility = VISIBLE
                if (teamMember.isPendingInvite) {
                    accountStatusStateDescriptionDot.visibility = VISIBLE
                    accountStatusStateDescriptionEmailWillBeSent.visibility =
                        VISIBLE
                } else {
                    accountStatusStateDescriptionDot.visibility = GONE
                    accountStatusStateDescriptionEmailWillBeSent.visibility =
                        GONE
                }
            } else {
                accountStatusStateDescriptionNoAccount.visibility = GONE
                accountStatusStateDescriptionDot.visibility = GONE
                accountStatusStateDescriptionEmailWillBeSent.visibility = GONE
            }
            imgProfile.setPhotoForUser(
                teamMember.profileImageUrl,
                teamMember.firstName,
                true
            )
            // For example, firstName "Ana" with lastName "Ruiz" gives "Ana Ruiz". A null lastName
            // leaves firstName alone, with no trailing space.
            teamMemberName.text =
                teamMember.run {
                    if (lastName != null) "$firstName $lastName" else firstName
                }
            // The result depends on the item at position + 1, so the divider choice follows
            // whatever currently sits after this row.
            updateDividers(
                isLastItemInList = checkIfTeamMemberIsLastItemInSection(position),
                holder = this
            )
        }
    }

    /**
     * The last member row of a section gets dividerFullWidth; every other member row gets divider.
     * Exactly one of the two is visible.
     */
    fun updateDividers(
        isLastItemInList: Boolean,
        holder: CoworkerSelectionViewHolder
    ) {
        if (isLastItemInList) {
            holder.divider.visibility = GONE
            holder.dividerFullWidth.visibility = VISIBLE
        } else {
            holder.divider.visibility = VISIBLE
            holder.dividerFullWidth.visibility = GONE
        }
    }

    /**
     * The size check runs first, so position + 1 is never read past the end. For [TeammateHeader,
     * A, B, PendingHeader, C], A at index 1 is false, B at index 2 is true because a header
     * follows, and C at index 4 is true because it is last.
     */
    private fun checkIfTeamMemberIsLastItemInSection(position: Int) = position ==
        listItems.size - 1 ||
        listItems[position + 1] !is ListItemDataHolder.TeamMemberData

    /** Sealed class that defines the different list item holder states
    required to append the view */
    sealed class ListItemDataHolder {
        data class TeamMemberData(val teamMember: TeamSelectionTeamMember) :
            ListItemDataHolder()

        object TeammateHeader : ListItemDataHolder()

        object PendingHeader : ListItemDataHolder()

        object AddCoworkerBox : ListItemDataHolder()

        /**
         * Has no branch of its own in getItemViewType and reaches VIEW_TYPE_LOADER through the
         * else case.
         */
        object Loader : ListItemDataHolder()
    }

    fun updateItemsInAdapter(newListItems: List<ListItemDataHolder>) {
        calculateAndDispatchDiff(listItems = newListItems)
    }

    /**
     * The parameter shadows the field, hence the this@ qualifiers. The diff must be computed while
     * the field still holds the old items, because the callback is handed that same mutable list.
     * Clearing it first would make the diff compare an empty list. Updates are dispatched only
     * after the new items are stored, so rebinds triggered by the dispatch read the new list.
     */
    private fun calculateAndDispatchDiff(listItems: List<ListItemDataHolder>) {
        val diffResult = DiffUtil.calculateDiff(
            CoworkerSelectionAdapterDiffUtil(
                oldList = this@CoWorkerSelectionAdapter.listItems,
                newList = listItems
            )
        )
        this@CoWorkerSelectionAdapter.listItems.clear()
        this@CoWorkerSelectionAdapter.listItems.addAll(
            listItems
        )
        diffResult.dispatchUpdatesTo(this@CoWorkerSelectionAdapter)
    }

    /**
     * Matches rows by accountId. The argument is used only for that match: the rebind reads the
     * TeamMemberData already stored in listItems, so any new state must be present in that stored
     * object. When no row matches, indexOfFirst returns -1 and nothing is redrawn.
     */
    fun updateToggleStateForTeamMember(teamMember: TeamSelectionTeamMember) {
        val indexToBeUpdated =
            listItems.indexOfFirst {
                ((it as? ListItemDataHolder.TeamMemberData)?.teamMember?.accountId) == teamMember.accountId
            }
        if (indexToBeUpdated >= 0) {
            notifyItemChanged(indexToBeUpdated)
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.txtHeader)
    }

    /**
     * Child views are looked up once per holder, when it is created, and reused on every rebind.
     */
    class CoworkerSelectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val teamMemberName: TextView = itemView.findViewById(R.id.txtName)
        /**
         * The three status TextViews map to layout parts 1 to 3, and updateViewHolderForTeamMember
         * shows them left to right as a group.
         */
        val accountStatusStateDescriptionNoAccount: TextView =
            itemView.findViewById(
                R.id.accountStatusStateDescriptionPart1
            )
        val accountStatusStateDescriptionDot: TextView =
            itemView.findViewById(
                R.id.accountStatusStateDescriptionPart2
            )
        val accountStatusStateDescriptionEmailWillBeSent: TextView =
            itemView.findViewById(
                R.id.accountStatusStateDescriptionPart3
            )
        val coworkerCheckbox: CheckBox = itemView.findViewById(R.id.coworkerCheckbox)
        val managerRadioButton: RadioButton =
            itemView.findViewById(R.id.managerRadioButton)
        val imgProfile: HybridWorkUserImageLayout =
            itemView.findViewById(R.id.imgProfile)
        val divider: View = itemView.findViewById(R.id.divider)
        val dividerFullWidth: View = itemView.findViewById(R.id.dividerFullWidth)
    }
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AddCoworkerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/**
 * The view-type constants only need to be distinct. getItemViewType and onCreateViewHolder must
 * use the same mapping, or bind-time casts fail.
 */
const val VIEW_TYPE_TEAM_MEMBER: Int = 0

const val VIEW_TYPE_HEADER: Int = 1

const val VIEW_TYPE_LOADER: Int = 2

const val VIEW_TYPE_ADD_COWORKER: Int = 3
