/*
 * Binds a chef-notes entry to an editable text row and sends each text change back through the
 * setChefNotes callback. The TextWatcher is attached once in init, so a recycled holder keeps a
 * single listener, and updateView only refreshes the label, hint and text. Because setText in
 * updateView also fires onTextChanged, binding an item pushes its note straight back through the
 * callback.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.text.style.UnderlineSpan

import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemBasketNotesForChefBinding
import ie.welvitec.welvitec_android.features.basket.domain.model.ChefNotesItem

class NotesForChefViewHolder(
    val binding: ItemBasketNotesForChefBinding,
    val setChefNotes: (s: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.notesForChef.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Passes the whole current text to the callback, not only the changed range.
                setChefNotes(s.toString())
            }

            // Strip any underline spans from the entered text
            override fun afterTextChanged(s: Editable) {
                s.getSpans(0, s.length, UnderlineSpan::class.java)
                    .onEach { s.removeSpan(it) }
            }

        })

    }

    fun updateView(item: ChefNotesItem) {
        // The label is rewritten only when the item has a non-null string resource id; otherwise
        // the row keeps its previous label. For example, "Notes" and "Optional" become "Notes
        // (Optional)".
        item.label?.let {
            var optionText = itemView.context.getString(R.string.optional)
            var labelText = itemView.context.getString(it)
            binding.chefNoteLabel.text = "$labelText ($optionText)"
        }
        binding.notesForChef.hint = item.hint
        binding.notesForChef.setText(item.note)
    }
}
