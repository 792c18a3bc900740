/*
 * Formats one topic as a hashtag with a trailing space, turning "x" into "#x ".
 */
package app.openchat

object TopicTagFormatter : (String) -> String {
    override fun invoke(it: String) = "#$it "
}
