/*
 * Identifies score rows by score alone and treats them as unchanged only when reward also matches,
 * so a changed reward on score 100 rebinds that row in place.
 */
package com.garriria.android.ui.startgame

import androidx.recyclerview.widget.DiffUtil
import com.garriria.android.models.ScoreModel

class GameScoreAdapterDiffUtil : DiffUtil.ItemCallback<ScoreModel>() {
    override fun areItemsTheSame(oldItem: ScoreModel, newItem: ScoreModel): Boolean {
        return oldItem.score == newItem.score
    }

    override fun areContentsTheSame(oldItem: ScoreModel, newItem: ScoreModel): Boolean {
        return oldItem.score == newItem.score && oldItem.reward == newItem.reward
    }
}
