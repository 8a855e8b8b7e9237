/*
 * Shows a studio section: two labels whose text comes from string resources in the header model,
 * then a nested list of the model's studios. Each bind builds a fresh StudiosAdapter with the
 * given listener and scope provider and loads model.studios into it.
 */
package com.cyvator.xpass.screens.studios

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonRecyclerView
import com.cyvator.xpass.extensions.dpToPxInt
import com.cyvator.xpass.models.common.XpassStudioHeaderModel
import kotlinx.coroutines.CoroutineScope

/**
 * Recycler view holder that displays a titled section with a list of studios.
 */
class StudiosSectionHolder(view: View) : BaseViewHolder(view) {

    private val topLabel = view.findViewById<CommonLabel>(R.id.lblTop)
    private val bottomLabel = view.findViewById<CommonLabel>(R.id.lblBottom)
    private val studiosList = view.findViewById<CommonRecyclerView>(R.id.rvStudios)

    /**
     * Replaced on every bind and only read right after being set.
     */
    private var studiosAdapter: StudiosAdapter? = null

    fun bind(
        model: XpassStudioHeaderModel,
        listener: StudioListener,
        scopeProvider: () -> CoroutineScope,
    ) {
        topLabel.showBackground(120.dpToPxInt(), 20.dpToPxInt())
        bottomLabel.showBackground(90.dpToPxInt(), 15.dpToPxInt())

        // txtTop and txtBottom are string resource ids, resolved here with the label's context.
        topLabel.setText(model.skeleton, topLabel.context.getString(model.txtTop))
        bottomLabel.setText(model.skeleton, bottomLabel.context.getString(model.txtBottom))

        // A new adapter per bind means the nested list starts from scratch whenever this section
        // is rebound, so no studio rows from an earlier model carry over.
        studiosAdapter = StudiosAdapter(
            listener = listener,
            scopeProvider
        )

        studiosList.adapter = studiosAdapter
        // The section's skeleton flag is not passed down; each studio model carries its own
        // visible flag.
        studiosAdapter?.setItems(model.studios)
    }
}
