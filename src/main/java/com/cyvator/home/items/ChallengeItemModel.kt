/*
 * Binds the home challenge card. Each bind passes the challenge state and listener to the card's
 * binding. When the BadgesViewModel reports isComplete, the card's horizontal carousel gets one
 * ChallengeBadgeItem per milestone whose goal is above zero. The carousel adapter belongs to this
 * item, not to the view holder, so rebinding the same item reuses it. List diffing treats any two
 * ChallengeItemModel instances as the same row and redraws only when data or listener differ.
 */
package com.cyvator.home.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.ChallengeMilestone
import com.cyvator.core.home.HomeContract
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener
import com.cyvator.home.cards.BadgesViewModel

class ChallengeItemModel(
        private val data: HomeContract.HomeContent.ChallengeState,
        private val listener: HomeListener
) : StatsItem<StatsViewHolder>() {

    /**
     * Holds the card's display state; populate sets its badges from data before it reads
     * isComplete.
     */
    private val state = BadgesViewModel()

    override fun createViewHolder(view: View): StatsViewHolder = createHolder(view)
    fun createHolder(view: View) = ChallengeViewHolder(view)

    override val layoutId = R.layout.item_home_challenge

    override fun bindViewHolder(holder: StatsViewHolder) = populate(holder as ChallengeViewHolder)

    /**
     * Built on first bind and kept for this item's lifetime, so later binds pass new items to the
     * same adapter instead of creating another.
     */
    val adapter by lazy {
        CarouselAdapter()
    }

    fun populate(viewHolder: ChallengeViewHolder) {

        val binding = viewHolder.itemBinding
        binding.setModel(state)
        binding.setPresenter(listener)

        state.badges = data

        if (state.isComplete) {

            val challengeState = state.badges
            val challenge = challengeState?.challenge

            val milestones = challenge?.milestones
            if (challenge != null && !milestones.isNullOrEmpty()) {

                val goalMilestones: MutableList<ChallengeMilestone> = mutableListOf()

                // Milestones with a goal of zero or less get no badge; for goals 0, 5 and 10, only
                // two badges are built.
                for (milestone in milestones) {
                    if (milestone.goal > 0) {
                        goalMilestones.add(milestone)
                    }
                }

                val attendanceCount = challenge.attendanceCount

                // The list setup and the item build run later on the view's message queue, after
                // populate has returned.
                binding.badgeList.post {
                    binding.badgeList.apply {
                        layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = this@ChallengeItemModel.adapter
                    }

                    val items = ArrayList<StatsItem<*>>()

                    val badges = ArrayList<ChallengeBadgeItem>(goalMilestones.size)
                    for (milestone in goalMilestones) {
                        badges.add(ChallengeBadgeItem(milestone, attendanceCount))
                    }

                    for (badge in badges) {
                        items.add(badge)
                    }

                    this@ChallengeItemModel.adapter.setItems(items, true)
                }
            }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is ChallengeItemModel

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        val other = newItem as? ChallengeItemModel ?: return false
        return other.data == data
                && other.listener == listener
    }
}
