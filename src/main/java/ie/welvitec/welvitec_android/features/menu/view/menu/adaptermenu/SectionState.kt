package ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu

/** How a menu section is shown: not at all, with its dishes, or as a header only. */
enum class SectionState {
    /**
     * A hidden section gets no header row and no tab.
     */
    Hidden,
    Expanded,
    Collapsed
}
