/*
 * Binds the home goal card. Populate gives the GoalViewModel a context and the goal data, attaches
 * it and the MilestoneListener to the binding, and fills a horizontal carousel with one BadgeItem
 * per milestone. With one to three milestones, each badge is sized to a third of the list width;
 * otherwise badges wrap their content. A stale state makes the card background transparent.
 * Diffing compares only the goal state and goal fields, so other changes in data do not cause a
 * rebind.
 */
package com.cyvator.home.items

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.home.HomeContract
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.MilestoneListener
import com.cyvator.home.cards.GoalViewModel

class GoalItemModel(
        val data: HomeContract.HomeContent.GoalsState,
        private val listener: MilestoneListener
) : StatsItem<StatsViewHolder>() {

    private val state = GoalViewModel()

    val adapter = CarouselAdapter()

    override val layoutId = R.layout.item_home_goal

    override fun createViewHolder(view: View): StatsViewHolder = createHolder(view)
    fun createHolder(view: View) = GoalViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) = populate(holder as GoalViewHolder)

    /**
     * Writes straight into the same GoalViewModel instance that populate hands to the binding.
     */
    fun setEnabledState(isVisible: Boolean) {
        state.visible = isVisible
    }

    fun populate(viewHolder: GoalViewHolder) {
        val binding = viewHolder.itemBinding

        state.apply {
            ctx = binding.root.context
        }

        binding.apply {
            setGoal(state)
            setSummary(listener)
        }

        state.goalData = data

        state.apply {
            val milestones = goalData?.milestones

            if (!milestones.isNullOrEmpty()) {

                // Runs later on the view's message queue, so the width read below is taken at that
                // time, not during the bind.
                binding.itemList.post {

                    binding.itemList.apply {
                        layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = this@GoalItemModel.adapter
                    }

                    val size = milestones.size

                    // -2 = wrap content
                    var columnWidth: Int = -2

                    // up to three milestones share the list width evenly
                    if ((1..3).contains(size)) {
                        // Each badge gets a third of the width whatever the count: at 900 px with
                        // two milestones, each column is 300 px and 300 px stay unused.
                        val itemSpace = binding.itemList.width / 3f
                        columnWidth = itemSpace.toInt()
                    }

                    val items = ArrayList<StatsItem<*>>()

                    val badges = ArrayList<BadgeItem>(size)
                    for (milestone in milestones) {
                        badges.add(BadgeItem(milestone, columnWidth, listener))
                    }

                    for (badge in badges) {
                        items.add(badge)
                    }

                    this@GoalItemModel.adapter.setItems(items, true)
                }
            }

            if (isStale) {
                binding.card.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is GoalItemModel

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        val other = newItem as? GoalItemModel ?: return false
        return other.data.state == data.state
                && other.data.goal == data.goal
    }
}
