/*
 * Shows a list of ScoreModel rows, each with its score and reward, through a ListAdapter that uses
 * GameScoreAdapterDiffUtil to work out which rows changed. Rows are inflated with
 * ItemScoreGameBinding, and only the first row shows the header and its divider, so the list reads
 * as one table under a single header.
 */
package com.garriria.android.ui.startgame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garriria.android.databinding.ItemScoreGameBinding
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.toFormattedPrice
import com.garriria.android.extensions.visible
import com.garriria.android.models.ScoreModel

class GameScoreAdapter :
    ListAdapter<ScoreModel, GameScoreAdapter.ViewHolder>(GameScoreAdapterDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScoreGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Returning the position gives every row its own view type, so a holder made for one position
     * is only reused for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.apply {
            // The header and its divider appear only above the first row.
            if (position == 0) {
                header.visible()
                divHeader.visible()
            } else {
                header.gone()
                divHeader.gone()
            }
            val model = getItem(position)
            tvReward.text = model.reward.toFormattedPrice()
            tvScore.text = model.score.toFormattedPrice()
            executePendingBindings()
        }
    }

    class ViewHolder(val binding: ItemScoreGameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Builds a holder by inflating a given layout id through DataBindingUtil and using the
             * result as an ItemScoreGameBinding.
             */
            fun from(parent: ViewGroup, layout: Int): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ItemScoreGameBinding>(layoutInflater, layout, parent, false)
                return ViewHolder(binding!!)
            }
        }
    }
}
