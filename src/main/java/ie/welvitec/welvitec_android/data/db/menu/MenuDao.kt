/*
 * Stores and removes a restaurant-style menu tree in Room: menu, sections, section items, item
 * options and option elements. save walks a MenuDTO top-down and inserts each parent before its
 * children, so each child can be stamped with its parent's id. deleteMenuById reads the tree
 * through getMenuAndMenuSections and deletes it bottom-up, leaves first and the menu row last.
 * Neither of these two helpers is annotated @Transaction, so each insert or delete inside them
 * runs as its own statement.
 */
package ie.welvitec.welvitec_android.data.db.menu

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.data.mappers.menu.OptionElementMapperRoom
import ie.welvitec.welvitec_android.data.mappers.menu.room.ItemOptionMapperRoom
import ie.welvitec.welvitec_android.data.mappers.menu.room.MenuMapperRoom
import ie.welvitec.welvitec_android.data.mappers.menu.room.MenuSectionMapperRoom
import ie.welvitec.welvitec_android.data.mappers.menu.room.SectionItemMapperRoom
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ItemOptionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.OptionElementEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.SectionItemEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.ItemOptionKt
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.MenuKt
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.SectionItemKt

/**
 * Room generates the implementation; functions with bodies run as ordinary Kotlin that calls the
 * generated methods.
 */
@Dao
abstract interface MenuDao {

    /**
     * REPLACE overwrites a row with the same primary key. This insert returns nothing, so save
     * must take the menu id from the mapped entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMenu(menuEntity: MenuEntity)

    /**
     * Returns the inserted rowId, which save uses as the section id when the mapped entity has
     * none.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMenuSection(menuSectionEntity: MenuSectionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSectionItem(sectionItemEntity: SectionItemEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItemOption(itemOptionEntity: ItemOptionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOptionElement(optionElementEntity: OptionElementEntity)

    /**
     * Rows are matched by primary key, and entities with no stored row are left unchanged.
     */
    @Update()
    fun updateMenus(vararg menuEntity: MenuEntity)

    // Get the unique menu version ID (if any)
    @Query("SELECT menuVersionUniqueId FROM menu_version_table WHERE menuVersionId = :menuId")
    fun getMenuVersion(menuId: Long):String

    @Transaction
    @Query("SELECT * FROM menu WHERE menuId = :menuId")
    abstract fun getMenuAndMenuSections(menuId: Long): MenuKt?

    @Transaction
    @Query("SELECT * FROM menu WHERE menuId = :menuId")
    abstract fun getMenuById(menuId: Long): MenuEntity?


    @Transaction
    @Query("SELECT * FROM (section_item sit LEFT JOIN menu_section sec ON sit.sectionId = sec.menuSectionId) LEFT JOIN menu menu ON menu.menuId = sec.sectionMenuId WHERE menu.menuId = :menuId AND sec.name LIKE '%' || :query || '%' AND sit.itemStoreId = :concessionStoreId")
    abstract fun searchBySectionNameAndMenuId(menuId: Long, query: String, concessionStoreId: String): MenuKt?

    @Transaction
    @Query("SELECT * FROM section_item WHERE sectionId = :sectionItemId")
    abstract fun getSectionItemById(sectionItemId: Long): SectionItemKt?

    @Transaction
    @Query("SELECT * FROM item_option WHERE itemOptionId = :itemOptionId")
    abstract fun getItemOptionById(itemOptionId: Long): ItemOptionKt?

    @Transaction
    @Query("SELECT * FROM option_element WHERE optionElementId = :optionElementId")
    abstract fun getOptionElementById(optionElementId: Long): OptionElementEntity?

    @Delete
    fun deleteMenu(menuEntity: MenuEntity)

    // Deletes the menu together with all its sections, items, options and option elements
    fun deleteMenuById(menuId:Long){
        val menu = getMenuAndMenuSections(menuId)

        // Returns without deleting anything when the menu does not exist.
        if (menu==null) return

        val menuSections = menu.menuSections

        menuSections.forEach { menuSection ->

            val sectionItems = menuSection.sectionItems

            sectionItems?.forEach { sectionItem ->

                val itemOptions = sectionItem.itemOptions

                itemOptions?.forEach { itemOptionK ->

                    val elements = itemOptionK.optionElementEntity

                    // Option elements go first, then their item option, then the section item and
                    // section, so each parent outlives its children. A null id becomes 0, so that
                    // delete targets id 0.
                    elements?.forEach { optionElement ->

                        deleteOptionElement(optionElement.optionElementId ?: 0)
                    }

                    val itemOptionId = itemOptionK.itemOptionEntity.itemOptionId

                    deleteItemOption(itemOptionId ?:0)
                }

                // The section item is deleted through its sectionId column, and deleteSectionItem
                // matches on sectionId, so every section_item row with that sectionId is removed.
                val sectionItems = sectionItem.sectionItemEntity.sectionId

                deleteSectionItem(sectionItems?:0)
            }

            deleteMenuSection(menuSection.menuSectionEntity.menuSectionId?:0)
        }


        // The menu row is removed last, matched by the primary key of menu.menu.
        deleteMenu(menu.menu)
    }

    @Query("DELETE FROM menu_section WHERE menuSectionId = :menuSectionId")
    abstract fun deleteMenuSection(menuSectionId: Long)

    /**
     * Matches on sectionId rather than on a per-item key.
     */
    @Query("DELETE FROM section_item WHERE sectionId = :sectionItemId")
    abstract fun deleteSectionItem(sectionItemId: Long)

    @Query("DELETE FROM item_option WHERE itemOptionId = :itemOptionId")
    abstract fun deleteItemOption(itemOptionId: Long)

    @Query("DELETE FROM option_element WHERE optionElementId = :optionElementId")
    abstract fun deleteOptionElement(optionElementId: Long)


    //Helper methods

    fun readWithRelationsByMenuId(menuId: Long) = getMenuAndMenuSections(menuId)

    fun save(menuDto: MenuDTO){


        // New mapper instances are created on every save call.
        var menuEntityMapper = MenuMapperRoom()
        var menuSectionMapper = MenuSectionMapperRoom()
        val sectionItemMapper = SectionItemMapperRoom()
        val itemOptionMapper = ItemOptionMapperRoom()
        val optionElementMapper = OptionElementMapperRoom()

        val menuEntity = menuEntityMapper.map(menuDto)

        // The menu row is inserted first. Sections use menuEntity.menuId, or 0 when it is null,
        // because insertMenu returns no rowId.
        insertMenu(menuEntity)

        menuDto.menuSections?.forEach { menuSectionDTO ->

            var entity = menuSectionMapper.map(menuSectionDTO,menuEntity.menuId?:0)

            // For example, if the mapper left menuSectionId null and this returns rowId 7, the
            // section's items get 7. If the mapper set 3, REPLACE keeps id 3 and the items use 3.
            val menuSectionInsertId = insertMenuSection(entity)

            menuSectionDTO.sectionItems?.forEach { sectionItem ->

                var sectionItemEntity = sectionItemMapper.map(sectionItem,entity.menuSectionId?:menuSectionInsertId)

                val itemSectionInsertId = insertSectionItem(sectionItemEntity)

                // itemOptions is read without a null check, unlike the other child lists.
                sectionItem.itemOptions.forEach { itemOption ->

                    var itemOptionEntity = itemOptionMapper.map(itemOption,sectionItemEntity.sectionId?: itemSectionInsertId)

                    // The option elements below are linked to itemOptionEntity.itemOptionId,
                    // falling back to this rowId.
                    val itemOptionInsertId = insertItemOption(itemOptionEntity)

                    itemOption.optionElements?.forEach {  optionElement ->

                        val entity = optionElementMapper.map(optionElement,itemOptionEntity.itemOptionId?:itemOptionInsertId)

                        insertOptionElement(entity)
                    }

                }

            }
        }
    }
}
