/*
 * Reads string and string-array resources from the held Context. provideString passes format
 * arguments only when at least one is given and otherwise returns the plain string.
 */
package ie.welvitec.welvitec_android.util

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

class ResourceProvider(private val context: Context) {

    fun provideString(@StringRes id: Int, vararg args: Any): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

    fun provideStringArray(@ArrayRes id: Int): Array<String> = context.resources.getStringArray(id)
}
