/*
 * Provides an abstract fragment that shows one question from the App-wide question list, chosen by
 * the "position" argument. onCreateView inflates the binding and wires the four option rows.
 * onStart loads the question and fills in the text, image, optional video and explanation. A tap
 * on an option goes through recordAnswer and then renderQuestion, both supplied by subclasses, and
 * is then reported to the host activity. Subclasses also decide whether explanations appear and
 * can colour options with the show*Option helpers, which resolve colours from the current theme.
 */
package app.question

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.OptionBinding
import app.binding.TestQuestionBinding
import app.helper.LawTextFormatter
import app.helper.ThemeHelper
import cz.calbetix.autotest.R
import cz.calbetix.test.activity.BaseQuestionActivity
import cz.calbetix.test.app.App
import cz.calbetix.test.model.Question
import cz.calbetix.test.model.QuestionImageLoader
import java.util.Locale

abstract class QuestionFragment : Fragment() {
    companion object {
        /**
         * Argument bundle key that holds the question's index into
         * App.getInstance().getQuestions().
         */
        private const val POSITION = "position"
    }

    protected lateinit var binding: TestQuestionBinding
    /**
     * This is assigned in onStart, so any code that reads it, including renderQuestion and the
     * video handlers, must run after onStart.
     */
    protected lateinit var question: Question
    private var position: Int = 0
    /**
     * Set when playback ends, so that the next toggle restarts the video from the beginning
     * instead of trying to resume at the end.
     */
    private var videoCompleted: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TestQuestionBinding.inflate(inflater, container, false)
        // The four option rows are wired here once per view. Their text and visibility are filled
        // in later by bindQuestion.
        configureTextLinks()
        setupOption(binding.optionA, "a")
        setupOption(binding.optionB, "b")
        setupOption(binding.optionC, "c")
        setupOption(binding.optionD, "d")
        return binding.root
    }

    private fun configureTextLinks() {
        // With LinkMovementMethod, clickable spans in the formatted explanation react to taps
        // instead of being shown as plain text.
        binding.explanation.explanationText.movementMethod = LinkMovementMethod.getInstance()
        binding.explanation.explanationText.isClickable = true
    }

    private fun setupOption(option: OptionBinding, answer: String) {
        // The letter is shown uppercased, but the lowercase form ("a" to "d") is the one passed to
        // onAnswerSelected.
        option.optionLetterTextView.text = answer.uppercase(Locale.getDefault())
        option.getRoot().setOnClickListener { v: View -> onAnswerSelected(answer) }
    }

    /**
     * The answer is recorded first so that renderQuestion draws the updated state. The host
     * activity is then given the answer together with this fragment's position.
     */
    protected open fun onAnswerSelected(answer: String) {
        recordAnswer(answer)
        renderQuestion(question)
        // The fragment can be hosted elsewhere, so the activity is told of the answer only when it
        // is a BaseQuestionActivity.
        if (activity is BaseQuestionActivity) {
            (activity as BaseQuestionActivity).onAnswerSelected(answer, position)
        }
    }

    override fun onStart() {
        super.onStart()
        val arguments = requireArguments()
        // The position defaults to 0 when the argument is missing. The question is reloaded and
        // rebound on every start.
        position = arguments.getInt(POSITION, 0)
        question = App.getInstance().getQuestions().get(position)
        bindQuestion()
    }

    private fun bindQuestion() {
        binding.questionText.text = question.question
        bindOption(binding.optionA, question.a)
        bindOption(binding.optionB, question.b)
        bindOption(binding.optionC, question.c)
        bindOption(binding.optionD, question.d)
        renderQuestion(question)
        val activity = requireActivity()
        QuestionImageLoader.showQuestionImage(activity, binding.questionImage, question)
        bindQuestionMedia()
        bindExplanation()
    }

    private fun bindQuestionMedia() {
        if (question.videoUrl != null) {
            // When a video is present, the image acts as a tap target that starts playback. The
            // video view stays hidden until then.
            binding.questionImage.disabled = true
            binding.questionImage.setOnClickListener(this::startVideo)
            binding.questionImage.visibility = View.VISIBLE
            binding.videoView.visibility = View.GONE
            binding.videoStartHint.visibility = View.VISIBLE
        } else {
            binding.videoView.visibility = View.GONE
            binding.videoStartHint.visibility = View.GONE
        }
        // This listener is attached even when there is no video. The view is GONE in that case, so
        // it cannot receive taps.
        binding.videoView.setOnClickListener(this::toggleVideo)
    }

    private fun toggleVideo(v: View) {
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        } else {
            // onVideoCompleted leaves the player at the end of the clip, so it has to be rewound
            // to 0 before it can play again.
            if (videoCompleted) binding.videoView.seekTo(0)
            binding.videoView.start()
            videoCompleted = false
        }
    }

    private fun startVideo(view: View) {
        val video = Uri.parse(question.videoUrl)
        // The URI is set on each tap, which loads the video again. The completion listener is
        // attached after start.
        binding.videoView.setVideoURI(video)
        binding.videoView.start()
        binding.videoView.setOnCompletionListener(this::onVideoCompleted)
        binding.questionImage.visibility = View.GONE
        binding.videoView.visibility = View.VISIBLE
    }

    private fun onVideoCompleted(mp: MediaPlayer?) {
        videoCompleted = true
        // mp is nullable, so the seek is skipped when no player is passed in.
        mp?.seekTo(mp.duration)
    }

    private fun bindOption(option: OptionBinding, text: String?) {
        // A null answer text hides the row. For example, if question.d is null, row D is GONE. Its
        // text is not cleared, so the row keeps whatever text it had before.
        option.getRoot().visibility = if (text == null) View.GONE else View.VISIBLE
        if (text != null) option.optionTextView.text = text
    }

    protected abstract fun renderQuestion(question: Question?)

    protected abstract fun recordAnswer(answer: String?)

    fun showSelectedOption(option: OptionBinding) {
        applyOptionColors(
            option, R.attr.colorSelectedOption,
            android.R.attr.textColorSecondaryInverse, android.R.attr.textColorPrimaryInverse
        )
    }

    fun showCorrectOption(option: OptionBinding) {
        applyOptionColors(
            option, R.attr.colorChartSuccess,
            android.R.attr.textColorSecondaryInverse, android.R.attr.textColorPrimaryInverse
        )
    }

    fun showDefaultOption(option: OptionBinding) {
        applyOptionColors(
            option, R.attr.colorBackgroundCard,
            android.R.attr.textColorSecondary, android.R.attr.textColorPrimary
        )
    }

    fun showIncorrectOption(option: OptionBinding) {
        applyOptionColors(
            option, R.attr.colorChartFail,
            android.R.attr.textColorSecondaryInverse, android.R.attr.textColorPrimaryInverse
        )
    }

    /**
     * Each attribute is resolved against the activity's theme on every call, so the colours follow
     * the active theme. requireActivity throws if the fragment is detached.
     */
    private fun applyOptionColors(
        option: OptionBinding,
        backgroundAttr: Int,
        letterAttr: Int,
        textAttr: Int
    ) {
        val optionLetterView = option.optionLetterTextView
        val optionTextView = option.optionTextView
        val optionCardView = option.root
        val helper = ThemeHelper.instance
        optionCardView.setCardBackgroundColor(
            helper.resolveThemeAttribute(
                requireActivity(),
                backgroundAttr
            )
        )
        optionLetterView.setTextColor(
            helper.resolveThemeAttribute(
                requireActivity(),
                letterAttr
            )
        )
        optionTextView.setTextColor(
            helper.resolveThemeAttribute(
                requireActivity(),
                textAttr
            )
        )
    }

    fun bindExplanation() {
        // The early return stops the requireActivity calls below from throwing when the fragment
        // is not attached.
        if (activity == null) return
        if (showsExplanation() && question.hasExplanation()) {
            binding.explanation.getRoot().visibility = View.VISIBLE
            val view = binding.explanation.explanationText
            view.text =
                LawTextFormatter.formatLaw(requireActivity(), question.explanation!!)
            view.setTextColor(
                ThemeHelper.instance.resolveThemeAttribute(
                    requireActivity(),
                    android.R.attr.textColorPrimary
                )
            )
        } else {
            binding.explanation.getRoot().visibility = View.GONE
        }
    }

    protected abstract fun showsExplanation(): Boolean
}
