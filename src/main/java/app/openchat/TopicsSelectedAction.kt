/*
 * Positive action of the topic picker; it stores the confirmed selection, and the topicList
 * observer then rewrites the topics text.
 */
package app.openchat

import app.presenter.base.MultiChoiceDialog

class TopicsSelectedAction(private val activity: AddOpenChatActivity2) :
    (MultiChoiceDialog<String>, List<String>) -> Unit {
    override fun invoke(dialog: MultiChoiceDialog<String>, newSelectedList: List<String>) {
        activity.updateTopicList(newSelectedList)
    }
}
