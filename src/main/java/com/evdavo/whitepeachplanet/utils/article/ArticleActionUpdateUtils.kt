/*
 * Relays article and comment changes from the code that makes them to the lists that show them,
 * through three event holders kept in a companion object and so shared process-wide. Producers
 * call the post methods, which use postValue and so may run off the main thread. Screens register
 * through the observe methods with a LifecycleOwner and pass received pairs to applyArticleAction
 * or applyCommentAction together with their own adapter. Those apply methods look up the entry by
 * id, then either merge the new data in and refresh that row, or remove it.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.utils.listener.IArticleModelAction
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent

class ArticleActionUpdateUtils {

    companion object {
        private val articleActionEvent = SingleLiveEvent<Pair<ArticleActionEnums, ArticleResponse.Article>>()
        private val commentActionEvent = SingleLiveEvent<Pair<ArticleActionEnums, Comment>>()
        private val actionStateEvent =
            SingleLiveEvent<Triple<Boolean, Boolean?, String?>>()

        fun applyArticleAction(
            adapter: IArticleModelAction,
            actionData: Pair<ArticleActionEnums, ArticleResponse.Article>
        ) {
            val action = actionData.first
            val article = actionData.second
            val id = article.id
            // UPDATE merges the incoming article into the found one with diff and refreshes only
            // that row; nothing changes when the id is not found.
            when (action) {
                ArticleActionEnums.UPDATE -> {
                    val indexPair = adapter.getArticleById(id)
                    val index = indexPair.first
                    indexPair.second
                        ?.let {
                            it.diff(article)
                            adapter.notifyItemChanged(index)
                        }
                }

                ArticleActionEnums.DELETE -> {

                    val indexPair = adapter.getArticleById(id)
                    val index = indexPair.first
                    // Removal depends on the lookup finding an article, so an index from a failed
                    // lookup is never passed to removeAt.
                    if (indexPair.second != null) {
                        adapter.removeAt(index)
                    }
                }

                else -> {

                }
            }
        }

        fun applyCommentAction(
            adapter: IArticleModelAction,
            actionData: Pair<ArticleActionEnums, Comment>
        ) {
            val action = actionData.first
            val comment = actionData.second

            // Unlike the article path, the lookup runs before the action is checked, so actions
            // other than UPDATE and DELETE still search the adapter.
            val indexPair = adapter.getCommentById(comment.id)

            val index = indexPair.first
            when (action) {
                ArticleActionEnums.UPDATE -> {
                    indexPair.second?.apply {
                        diff(comment)
                        adapter.notifyItemChanged(index)
                    }
                }

                ArticleActionEnums.DELETE -> {

                    if (indexPair.second != null) {
                        adapter.removeAt(index)
                    }
                }

                else -> {

                }
            }
        }

        /**
         * Assigns null directly rather than through postValue, which clears the held comment
         * action.
         */
        @SuppressLint("NullSafeMutableLiveData")
        fun clearCommentAction() {
            commentActionEvent.value = null
        }

        @SuppressLint("NullSafeMutableLiveData")
        fun clearArticleAction() {
            articleActionEvent.value = null
        }

        fun observeArticleAction(
            owner: LifecycleOwner,
            observer: Observer<Pair<ArticleActionEnums, ArticleResponse.Article>>
        ) {
            articleActionEvent.observe(
                owner,
                observer
            )
        }

        fun observeCommentAction(
            owner: LifecycleOwner,
            observer: Observer<Pair<ArticleActionEnums, Comment>>
        ) {
            commentActionEvent.observe(
                owner,
                observer
            )
        }

        fun observeActionState(
            owner: LifecycleOwner,
            observer: Observer<Triple<Boolean, Boolean?, String?>>
        ) {
            actionStateEvent.observe(
                owner,
                observer
            )
        }

        /**
         * postValue hands the pair to the main thread; as with LiveData, if several posts arrive
         * before it runs, only the last is delivered.
         */
        fun postArticleAction(
            articleAction: ArticleActionEnums,
            value: ArticleResponse.Article
        ) {
            articleActionEvent.postValue(articleAction to value)
        }

        fun postCommentAction(
            articleAction: ArticleActionEnums,
            value: Comment
        ) {
            commentActionEvent.postValue(articleAction to value)
        }

        /**
         * Packs the three arguments unchanged into one Triple for observeActionState observers;
         * animate and value may be null.
         */
        fun postActionState(flag: Boolean, animate: Boolean?, value: String?) {
            actionStateEvent.postValue(
                Triple(flag, animate, value)
            )
        }
    }
}
