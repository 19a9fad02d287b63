/*
 * Tells a RecyclerView DiffUtil which entries of two MainOffersModel lists stand for the same
 * item, and whether a matched item's shown data changed, so that only changed rows are rebound.
 * Both methods branch on the pair of variants. A pair of different variants, or any variant not
 * listed, falls through to false. DiffUtil first calls areItemsTheSame and calls
 * areContentsTheSame only for pairs that it reported as the same item.
 */
package com.garriria.android.ui.main.home

import androidx.recyclerview.widget.DiffUtil

import com.garriria.android.models.MainOffersModel

class AdsTypeModelListAdapterDiffUtil : DiffUtil.ItemCallback<MainOffersModel>() {

    /**
     * Identity is decided by one key per variant: an id for most variants, the name for games and
     * the title for headers. Returning true lets DiffUtil keep or move the row instead of removing
     * it and inserting a new one.
     */
    override fun areItemsTheSame(oldItem: MainOffersModel, newItem: MainOffersModel): Boolean {
        return when {
            oldItem is MainOffersModel.AdType && newItem is MainOffersModel.AdType -> {
                oldItem.adModel.id == newItem.adModel.id

            }
            oldItem is MainOffersModel.MusicType && newItem is MainOffersModel.MusicType -> {
                oldItem.musicModel.id == newItem.musicModel.id

            }
            // Games are matched by name rather than an id, so two games that share a name count as
            // one item, and renaming a game shows up as a removal plus an insertion.
            oldItem is MainOffersModel.GameType && newItem is MainOffersModel.GameType -> {
                oldItem.gameModel.name == newItem.gameModel.name
            }
            oldItem is MainOffersModel.AppType && newItem is MainOffersModel.AppType -> {
                oldItem.appType.id == newItem.appType.id
            }
            oldItem is MainOffersModel.AppReview && newItem is MainOffersModel.AppReview -> {
                oldItem.appReview.id == newItem.appReview.id
            }
            oldItem is MainOffersModel.SurveyType && newItem is MainOffersModel.SurveyType -> {
                oldItem.surveyType.id == newItem.surveyType.id
            }
            oldItem is MainOffersModel.VideoType && newItem is MainOffersModel.VideoType -> {
                oldItem.videoModel.id == newItem.videoModel.id
            }
            // Headers match on title alone, so two headers with equal titles are treated as the
            // same row.
            oldItem is MainOffersModel.Header && newItem is MainOffersModel.Header -> {
                oldItem.title == newItem.title
            }
            else -> {
                // Pairs of different variants, such as an AdType against a MusicType, are never
                // the same item, so a row is not rebound to a view built for another kind.
                false
            }
        }

    }

    /**
     * Fields are compared one by one instead of comparing whole models with ==, so only the listed
     * fields decide whether a row is redrawn. A change to any other field leaves the old row on
     * screen.
     */
    override fun areContentsTheSame(oldItem: MainOffersModel, newItem: MainOffersModel): Boolean {
        return when {
            oldItem is MainOffersModel.AdType && newItem is MainOffersModel.AdType -> {
                // Besides the fields shared with the other offers, ads also compare lastView and
                // adStatus, so a change in either one refreshes the ad's row.
                oldItem.adModel.id == newItem.adModel.id && oldItem.adModel.lastView == newItem.adModel.lastView && oldItem.adModel.description == newItem.adModel.description && oldItem.adModel.type == newItem.adModel.type && oldItem.adModel.link == newItem.adModel.link && oldItem.adModel.provider == newItem.adModel.provider && oldItem.adModel.reward == newItem.adModel.reward && oldItem.adModel.placementId == newItem.adModel.placementId && oldItem.adModel.adStatus == newItem.adModel.adStatus && oldItem.adModel.title == newItem.adModel.title
            }
            oldItem is MainOffersModel.GameType && newItem is MainOffersModel.GameType -> {
                oldItem.gameModel.name == newItem.gameModel.name && oldItem.gameModel.title == newItem.gameModel.title && oldItem.gameModel.url == newItem.gameModel.url && oldItem.gameModel.image == newItem.gameModel.image
            }
            oldItem is MainOffersModel.MusicType && newItem is MainOffersModel.MusicType -> {
                oldItem.musicModel.id == newItem.musicModel.id && oldItem.musicModel.description == newItem.musicModel.description && oldItem.musicModel.type == newItem.musicModel.type && oldItem.musicModel.link == newItem.musicModel.link && oldItem.musicModel.provider == newItem.musicModel.provider && oldItem.musicModel.reward == newItem.musicModel.reward && oldItem.musicModel.placementId == newItem.musicModel.placementId && oldItem.musicModel.title == newItem.musicModel.title
            }
            oldItem is MainOffersModel.AppType && newItem is MainOffersModel.AppType -> {
                oldItem.appType.id == newItem.appType.id && oldItem.appType.description == newItem.appType.description && oldItem.appType.type == newItem.appType.type && oldItem.appType.link == newItem.appType.link && oldItem.appType.provider == newItem.appType.provider && oldItem.appType.reward == newItem.appType.reward && oldItem.appType.placementId == newItem.appType.placementId && oldItem.appType.cover == newItem.appType.cover && oldItem.appType.packageName == newItem.appType.packageName && oldItem.appType.name == newItem.appType.name && oldItem.appType.title == newItem.appType.title
            }
            oldItem is MainOffersModel.VideoType && newItem is MainOffersModel.VideoType -> {
                // Videos add duration to the shared offer fields.
                oldItem.videoModel.id == newItem.videoModel.id && oldItem.videoModel.description == newItem.videoModel.description && oldItem.videoModel.type == newItem.videoModel.type && oldItem.videoModel.link == newItem.videoModel.link && oldItem.videoModel.provider == newItem.videoModel.provider && oldItem.videoModel.reward == newItem.videoModel.reward && oldItem.videoModel.placementId == newItem.videoModel.placementId && oldItem.videoModel.title == newItem.videoModel.title && oldItem.videoModel.duration == newItem.videoModel.duration
            }
            oldItem is MainOffersModel.AppReview && newItem is MainOffersModel.AppReview -> {
                oldItem.appReview.id == newItem.appReview.id && oldItem.appReview.description == newItem.appReview.description && oldItem.appReview.type == newItem.appReview.type && oldItem.appReview.link == newItem.appReview.link && oldItem.appReview.provider == newItem.appReview.provider && oldItem.appReview.reward == newItem.appReview.reward && oldItem.appReview.placementId == newItem.appReview.placementId && oldItem.appReview.cover == newItem.appReview.cover && oldItem.appReview.packageName == newItem.appReview.packageName && oldItem.appReview.name == newItem.appReview.name && oldItem.appReview.title == newItem.appReview.title
            }
            oldItem is MainOffersModel.SurveyType && newItem is MainOffersModel.SurveyType -> {
                // options is compared with ==, so the result follows that type's equals.
                oldItem.surveyType.id == newItem.surveyType.id && oldItem.surveyType.description == newItem.surveyType.description && oldItem.surveyType.type == newItem.surveyType.type && oldItem.surveyType.options == newItem.surveyType.options && oldItem.surveyType.surveyTitle == newItem.surveyType.surveyTitle && oldItem.surveyType.reward == newItem.surveyType.reward && oldItem.surveyType.placementId == newItem.surveyType.placementId && oldItem.surveyType.title == newItem.surveyType.title
            }
            oldItem is MainOffersModel.Header && newItem is MainOffersModel.Header -> {
                // A header has only its title to compare, so once two headers match as items,
                // their contents always match too.
                oldItem.title == newItem.title
            }
            else -> {
                // Mixed or unlisted variant pairs land here. Because areItemsTheSame already
                // returns false for them, DiffUtil does not ask about their contents.
                false
            }
        }
    }

}
