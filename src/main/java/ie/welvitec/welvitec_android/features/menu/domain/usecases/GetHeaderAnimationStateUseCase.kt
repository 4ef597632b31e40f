/*
 * Picks the menu header animation from the vertical offset and scroll range. Both animations
 * require hasConcessionStore to be exactly true, so null or false always gives NON_ANIMATE_STATE.
 */
package ie.welvitec.welvitec_android.features.menu.domain.usecases

class GetHeaderAnimationStateUseCase(
    private val mathAbsUseCase: GetMathAbsUseCase
) {
    enum class AnimationState {
        ANIMATE_EXPANDED_STATE,
        ANIMATE_COLLAPSED_STATE,
        NON_ANIMATE_STATE
    }

    operator fun invoke(
        verticalOffset: Int,
        appbarScrollRange: Int,
        hasConcessionStore: Boolean?
    )  = when {
        // Expanded is tested first, so with a scroll range of 0 an offset of 0 gives
        // ANIMATE_EXPANDED_STATE.
        shouldAnimateOnHeaderExpanded(verticalOffset, hasConcessionStore) ->
            AnimationState.ANIMATE_EXPANDED_STATE
        shouldAnimateOnHeaderCollapsed(
            verticalOffset,
            appbarScrollRange,
            hasConcessionStore) ->
            AnimationState.ANIMATE_COLLAPSED_STATE
        else ->
            AnimationState.NON_ANIMATE_STATE
    }

    private fun shouldAnimateOnHeaderExpanded(
        verticalOffset: Int,
        hasConcessionStore: Boolean?
    ) = verticalOffset == 0 && hasConcessionStore == true

    /**
     * Requires exact equality with the range, so any offset between the two ends gives no
     * animation.
     */
    private fun shouldAnimateOnHeaderCollapsed(
        verticalOffset: Int,
        appbarScrollRange: Int,
        hasConcessionStore: Boolean?
    ) = mathAbsUseCase(verticalOffset) - appbarScrollRange == 0
            && hasConcessionStore == true
}
