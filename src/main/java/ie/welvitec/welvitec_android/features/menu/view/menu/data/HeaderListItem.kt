/*
 * Describes a menu section header row with its styled name and whether the section is shown
 * expanded or collapsed.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.data

import android.text.Spannable
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu.SectionState

data class HeaderListItem(
    val menuSection: MenuSection,
    val expandState: ExpandState,
    val name: Spannable
) : ListItem() {
    enum class ExpandState {
        Expanded,
        Collapsed;

        companion object {
            /**
             * Maps a section state onto a header state. Hidden and null have no header form and
             * throw a RuntimeException, so pass only the states of sections that are shown.
             */
            fun fromSectionState(sectionState: SectionState?): ExpandState {
                return when (sectionState) {
                    SectionState.Hidden -> throw RuntimeException("Cannot cast to ExpandState from SectionState.Hidden")
                    SectionState.Expanded -> Expanded
                    SectionState.Collapsed -> Collapsed
                    else -> throw RuntimeException("Invalid SectionState $sectionState")
                }
            }
        }
    }
}
