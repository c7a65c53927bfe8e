package evdavo.taobaibai.base.widget

/**
 * What the pull-to-refresh header shows.
 */
enum class RefreshState {
    PULL_DOWN,
    PULL_UP,
    RELEASE,
    FINISH
}
