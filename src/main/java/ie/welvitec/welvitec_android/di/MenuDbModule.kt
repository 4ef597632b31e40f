/*
 * Binds the five menu mappers as factories with no constructor arguments, so each resolution
 * returns a new mapper.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.data.mappers.menu.ItemOptionMapper
import ie.welvitec.welvitec_android.data.mappers.menu.MenuMapper
import ie.welvitec.welvitec_android.data.mappers.menu.MenuSectionMapper
import ie.welvitec.welvitec_android.data.mappers.menu.OptionElementMapper
import ie.welvitec.welvitec_android.data.mappers.menu.SectionItemMapper
import org.koin.dsl.module

/** The mappers MenuHelper stores a downloaded menu with (greenDAO). */
val menuDbModule = module {
    factory { MenuMapper() }
    factory { MenuSectionMapper() }
    factory { SectionItemMapper() }
    factory { ItemOptionMapper() }
    factory { OptionElementMapper() }
}
