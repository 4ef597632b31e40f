/*
 * Picks a drawable icon id for a cuisine type by normalising its name, folding a few related names
 * onto a shared icon name, and looking up a drawable named by a string-resource prefix plus that
 * name, with a generic icon as the fallback.
 */
package ie.welvitec.welvitec_android.util;

import android.content.Context;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.CuisineType;

public class CuisineResourceIconHelper {
    public static int getIdIcon(Context context, CuisineType cuisineType) {
        // Each run of whitespace becomes one underscore before lowercasing, so "Middle  Eastern"
        // becomes "middle_eastern" and then matches the middle_east prefix check below.
        String cuisineName = cuisineType.getName().replaceAll("\\s+", "_").toLowerCase();
        if (cuisineName.equals("saudi") || cuisineName.equals("syrian")
                || cuisineName.startsWith("middle_east")) {
            cuisineName = "arabic";
        } else if (cuisineName.contains("coeliac")
                || cuisineName.contains("celiac")
                || cuisineName.contains("gluten")) {
            cuisineName = "glutenfree";
        }

        String idResource = context.getString(R.string.prefix_food_icon_) + cuisineName;
        String packageName = context.getApplicationContext().getPackageName();
        int id = context.getResources().getIdentifier(idResource, "drawable", packageName);
        // getIdentifier gives 0 when no drawable has that name, which selects the generic icon.
        return id > 0 ? id : R.drawable.food_icon_generic;
    }
}
