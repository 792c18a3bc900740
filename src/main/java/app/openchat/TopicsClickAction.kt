/*
 * Opens the topic picker with the activity's current topics preselected.
 */
package app.openchat

/**
 * 주제 선택 화면을 보여줍니다.
 */
class TopicsClickAction(private val activity: AddOpenChatActivity2) : () -> Unit {

    override fun invoke() {
        openTopicDialog()
    }

    private fun openTopicDialog() {
        activity.showTopicPicker(activity.topicList)
    }
}
