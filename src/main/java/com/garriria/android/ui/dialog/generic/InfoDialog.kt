package com.garriria.android.ui.dialog.generic

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.garriria.android.R
import com.garriria.android.databinding.DialogInfoBinding
import com.garriria.android.extensions.StringRef
import com.garriria.android.ui.base.BaseDialogFragment
import com.garriria.android.ui.base.BaseViewModel

/**
 * Generic dialog: a title, a Lottie animation, a message and buttons (the layout has four; the
 * third and fourth stay hidden, as nothing gives them a text). A button press
 * sets the fragment result under the dialog's tag (read it with [getResult] and
 * [getRelayResult]), so callers listen with setFragmentResultListener(tag).
 *
 * Every value has a chainable setter and a property; the properties' setters are renamed on the
 * JVM so they do not clash with the chainable ones.
 */
class InfoDialog : BaseDialogFragment<DialogInfoBinding>() {

    override val layoutRes: Int = R.layout.dialog_info

    private val infoDialogViewModel: InfoDialogViewModel by viewModels()

    /**
     * Back and touches outside close the dialog only while this is true.
     */
    @set:JvmName("assignAutoCancel")
    var autoCancel: Boolean = true

    @set:JvmName("assignTitle")
    var title: StringRef? = null

    @set:JvmName("assignMessage")
    var message: StringRef? = null

    /**
     * A button without text is hidden.
     */
    @set:JvmName("assignFirstBtnText")
    var firstBtnText: StringRef? = null

    @set:JvmName("assignSecondBtnText")
    var secondBtnText: StringRef? = null

    /**
     * Asset name of the Lottie animation, e.g. "update.json". Without one no animation is shown.
     */
    @set:JvmName("assignLottieSource")
    var lottieSource: String? = null

    @set:JvmName("assignBtnsAllCaps")
    var btnsAllCaps: Boolean = false

    /**
     * False keeps the dialog open after a button press; the result is still set.
     */
    private var dismissWithButtons = true

    private var relayBundle: Bundle? = null

    public override fun getDialog(manager: FragmentManager, tag: String?): InfoDialog =
        manager.findFragmentByTag(tag) as? InfoDialog ?: this

    /**
     * Must be called before the dialog is shown.
     */
    fun setStyle(style: InfoDialogStyle): InfoDialog {
        setStyle(DialogFragment.STYLE_NORMAL, style.styleRef)
        return this
    }

    fun setAutoCancel(autoCancel: Boolean): InfoDialog {
        this.autoCancel = autoCancel
        return this
    }

    fun setTitle(title: StringRef): InfoDialog {
        this.title = title
        return this
    }

    fun setMessage(message: StringRef): InfoDialog {
        this.message = message
        return this
    }

    fun setFirstBtnText(firstBtnText: StringRef): InfoDialog {
        this.firstBtnText = firstBtnText
        return this
    }

    fun setSecondBtnText(secondBtnText: StringRef): InfoDialog {
        this.secondBtnText = secondBtnText
        return this
    }

    fun setLottieSource(source: String): InfoDialog {
        this.lottieSource = source
        return this
    }

    fun cancelWithButtons(cancelable: Boolean): InfoDialog {
        this.dismissWithButtons = cancelable
        return this
    }

    fun setBtnsAllCaps(btnsAllCaps: Boolean): InfoDialog {
        this.btnsAllCaps = btnsAllCaps
        return this
    }

    /**
     * The bundle is handed back with every button result, see [getRelayResult].
     */
    fun relayResult(bundle: Bundle): InfoDialog {
        this.relayBundle = bundle
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the fragment manager gets its values back here.
        savedInstanceState?.let { state ->
            autoCancel = state.getBoolean(STATE_AUTO_CANCEL, autoCancel)
            title = state.stringRef(STATE_TITLE)
            message = state.stringRef(STATE_MESSAGE)
            firstBtnText = state.stringRef(STATE_FIRST_BTN)
            secondBtnText = state.stringRef(STATE_SECOND_BTN)
            lottieSource = state.getString(STATE_LOTTIE_SOURCE)
            btnsAllCaps = state.getBoolean(STATE_ALL_CAPS, btnsAllCaps)
            dismissWithButtons = state.getBoolean(STATE_DISMISS_WITH_BUTTONS, dismissWithButtons)
            relayBundle = state.getBundle(STATE_RELAY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = autoCancel
        val context = requireContext()
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            infoTitle.text = title?.getString(context)
            infoTitle.isVisible = infoTitle.text.isNullOrEmpty().not()
            tvMessage.text = message?.getString(context)
            tvMessage.isVisible = tvMessage.text.isNullOrEmpty().not()
            bindButton(btnFirst, firstBtnText, FIRST_BTN)
            bindButton(btnSecond, secondBtnText, SECOND_BTN)
        }
        binding.lottieSource = lottieSource
        binding.executePendingBindings()
    }

    private fun bindButton(button: Button, text: StringRef?, result: String) {
        val label = text?.getString(requireContext())
        button.isVisible = label.isNullOrEmpty().not()
        button.isAllCaps = btnsAllCaps
        button.text = label
        button.setOnClickListener { onButtonClicked(result) }
    }

    private fun onButtonClicked(result: String) {
        // Without a tag there is no request key to post the result under.
        tag?.let {
            parentFragmentManager.setFragmentResult(
                it, bundleOf(RESULT_BUTTON to result, RESULT_RELAY to relayBundle)
            )
        }
        if (dismissWithButtons) {
            dialogDismiss()
        }
    }

    /**
     * Back closes the dialog only when it may be cancelled.
     */
    override fun onBackPressed() {
        if (autoCancel) {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_AUTO_CANCEL, autoCancel)
        outState.putParcelable(STATE_TITLE, title)
        outState.putParcelable(STATE_MESSAGE, message)
        outState.putParcelable(STATE_FIRST_BTN, firstBtnText)
        outState.putParcelable(STATE_SECOND_BTN, secondBtnText)
        outState.putString(STATE_LOTTIE_SOURCE, lottieSource)
        outState.putBoolean(STATE_ALL_CAPS, btnsAllCaps)
        outState.putBoolean(STATE_DISMISS_WITH_BUTTONS, dismissWithButtons)
        outState.putBundle(STATE_RELAY, relayBundle)
    }

    private fun Bundle.stringRef(key: String): StringRef? =
        BundleCompat.getParcelable(this, key, StringRef::class.java)

    override fun getViewModel(): BaseViewModel = infoDialogViewModel

    override fun isFullScreen(): Boolean = false

    override fun isFullWidth(): Boolean = true

    override fun isCustomSize(): Boolean = true

    override fun getCustomWidth(): Int = 0

    companion object {
        const val FIRST_BTN = "FIRST_BTN"
        const val SECOND_BTN = "SECOND_BTN"

        private const val RESULT_BUTTON = "INFO_DIALOG_RESULT_BUTTON"
        private const val RESULT_RELAY = "INFO_DIALOG_RESULT_RELAY"

        private const val STATE_AUTO_CANCEL = "INFO_DIALOG_AUTO_CANCEL"
        private const val STATE_TITLE = "INFO_DIALOG_TITLE"
        private const val STATE_MESSAGE = "INFO_DIALOG_MESSAGE"
        private const val STATE_FIRST_BTN = "INFO_DIALOG_FIRST_BTN"
        private const val STATE_SECOND_BTN = "INFO_DIALOG_SECOND_BTN"
        private const val STATE_LOTTIE_SOURCE = "INFO_DIALOG_LOTTIE_SOURCE"
        private const val STATE_ALL_CAPS = "INFO_DIALOG_ALL_CAPS"
        private const val STATE_DISMISS_WITH_BUTTONS = "INFO_DIALOG_DISMISS_WITH_BUTTONS"
        private const val STATE_RELAY = "INFO_DIALOG_RELAY"

        /**
         * The pressed button: "FIRST_BTN" or "SECOND_BTN".
         */
        fun getResult(bundle: Bundle): String? = bundle.getString(RESULT_BUTTON)

        /**
         * The bundle given to [relayResult], if any.
         */
        fun getRelayResult(bundle: Bundle): Bundle? = bundle.getBundle(RESULT_RELAY)
    }
}
