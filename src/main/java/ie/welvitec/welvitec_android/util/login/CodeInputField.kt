/*
 * Drives a four-digit code entry made of four NumberInputField boxes. It moves focus between boxes
 * and reports the full code once the last box moves forward. Each box calls back into
 * onFieldChanged, which resets the style to default and then either moves focus or fires the
 * completion callback. setStyle applies one CodeInputStatus to the error message, the check mark
 * and every box. bind must be called first, because all other methods read lateinit fields.
 */
package ie.welvitec.welvitec_android.util.login

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemCodeFieldBinding

class CodeInputField : NumberInputField.OnFieldListener {

    private lateinit var mBinding: ItemCodeFieldBinding
    private lateinit var mNumberFields: List<NumberInputField>
    private lateinit var mCallbackCodeFilled: (code: String) -> Unit

    enum class CodeInputStatus {
        DefaultStyle {
            override fun color(context: Context): Int {
                return ContextCompat.getColor(context, R.color.subtle_text_40)
            }
        },
        ErrorStyle {
            override fun color(context: Context): Int {
                return ContextCompat.getColor(context, R.color.error_color)
            }
        },
        SuccessStyle {
            override fun color(context: Context): Int {
                return ContextCompat.getColor(context, R.color.success_color)
            }
        };

        /**
         * Each of the three constants overrides this, so none of them returns the 0 fallback.
         */
        open fun color(context: Context): Int {
            return 0
        }
    }

    private fun getContext(): Context {
        return mBinding.root.context
    }

    fun bind(binding: ItemCodeFieldBinding, callbackCodeFilled: (code: String) -> Unit) {
        mBinding = binding
        mCallbackCodeFilled = callbackCodeFilled

        // The index given to each box matches its position in this list. onFieldChanged uses that
        // index to find the box's neighbours, so the list order is the focus order.
        mNumberFields = listOf(
            NumberInputField().bind(
                binding.inputNumber,
                0,
                this
            ),
            NumberInputField().bind(
                binding.inputNumber2,
                1,
                this
            ),
            NumberInputField().bind(
                binding.inputNumber3,
                2,
                this
            ),
            NumberInputField().bind(
                binding.inputNumber4,
                3,
                this
            )
        )
        mNumberFields[0].setFocus()
    }

    /**
     * DefaultStyle hides the check mark but keeps its last image. Success and error swap the icon
     * and show it. The tint after the branch is applied for every style.
     */
    fun setStyle(style: CodeInputStatus) {
        when (style) {
            CodeInputStatus.DefaultStyle -> {
                mBinding.errorMessage.visibility = View.GONE
                mBinding.checkMark.visibility = View.INVISIBLE
            }
            CodeInputStatus.SuccessStyle -> {
                mBinding.errorMessage.visibility = View.GONE
                mBinding.checkMark.setImageResource(R.drawable.action_tick)
                mBinding.checkMark.visibility = View.VISIBLE
            }
            CodeInputStatus.ErrorStyle -> {
                mBinding.errorMessage.visibility = View.VISIBLE
                mBinding.checkMark.setImageResource(R.drawable.action_x)
                mBinding.checkMark.visibility = View.VISIBLE
            }
        }

        mBinding.checkMark.setColorFilter(style.color(getContext()), PorterDuff.Mode.SRC_ATOP)

        mNumberFields.forEach {
            it.setStyle(style)
        }
    }

    fun setErrorMessage(message: String?) {
        mBinding.errorMessage.setText(message ?: "")
    }

    /**
     * Example: moving forward from index 3 gives 4, which is past the last box, so the code is
     * collected. Moving back from index 0 gives -1, and nothing happens beyond the style reset.
     */
    override fun onFieldChanged(goNext: Boolean, fieldIndex: Int, keyEvent: KeyEvent?) {
        setStyle(CodeInputStatus.DefaultStyle)
        val index = if (goNext) fieldIndex + 1 else fieldIndex - 1

        if (index < 0) {
            return
        }

        if (index >= mNumberFields.size) {
            val code = getCode()
            // If any box contributes fewer characters, the joined code is shorter than 4 and the
            // callback is skipped.
            if(code.length == 4) {
                mCallbackCodeFilled(code)
            }
        } else {
            mNumberFields[index].setFocus()
            // The key event is replayed on the newly focused box, so the keystroke that caused the
            // move reaches that box.
            keyEvent?.let {
                mNumberFields[index].sendKeyEvent(keyEvent)
            }
        }
    }

    private fun getCode(): String {
        return mNumberFields.fold("") { joined: String, field: NumberInputField ->
            joined + field.getCode()
        }
    }

    /**
     * Only the text is cleared; the style and focus stay as they were.
     */
    fun clear() {
        mNumberFields.forEach {
            it.setText("")
        }
    }

    fun requestFocus() {
        mNumberFields.first().setFocus()
    }

    fun showKeyboard(activity: Activity) {
        mNumberFields.first().showKeyboard(activity)
    }
}
