/*
 * A card view that shows how many coins remain, as a number and as a donut chart filled against
 * the maximum coin count. It also swaps its title, text and background colour depending on whether
 * any coins are left. refresh() reads the current count from CoinService. If the count changed
 * since the previous refresh, the number and chart animate from the old value to the new one;
 * otherwise both are set directly.
 */
package cz.calbetix.test.card

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import cz.calbetix.test.coin.CoinService
import cz.calbetix.autotest.R
import cz.calbetix.test.view.DounatChartView
import app.binding.CoinsCardBinding
import app.helper.ThemeHelper

class CoinsCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Count shown at the previous refresh. Because it starts at 0, a first refresh with 5 coins
     * animates from 0 up to 5.
     */
    private var lastCoins = 0
    private lateinit var binding: CoinsCardBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // The layout is inflated without a parent and then attached with addView, so this
        // FrameLayout holds it.
        binding = CoinsCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun setChartValue(coins: Int) {
        // The chart total is the maximum coin count and the filled part is the given count, so 3
        // coins with a maximum of 10 fill three tenths.
        binding.coinsChart.setData(DounatChartView.DonutValues(CoinService.getMaxCoinCount().toFloat(), coins.toFloat(), 0f, 0f))
    }

    private fun animateCoins(fromCoins: Int, toCoins: Int) {
        // After a 300 ms delay the animator runs for 1 s and slows toward the end. Every frame
        // writes the same value to the text and the chart, so the two stay in step.
        ValueAnimator.ofInt(fromCoins, toCoins).apply {
            startDelay = 300
            duration = 1000
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.coinsCount.text = value.toString()
                setChartValue(value)
            }
        }.start()
    }

    fun refresh() {
        val coins = CoinService.getCoinsRemaining()

        // the count is only animated when it changed since the last refresh
        if (lastCoins == coins) {
            binding.coinsCount.text = "$coins"
            setChartValue(coins)
        } else {
            animateCoins(lastCoins, coins)
        }

        // This is stored only after the comparison above, so the next refresh compares against
        // this count.
        lastCoins = coins

        // Title, text and colour depend only on whether the count is zero, never on its size.
        if (coins == 0) {
            binding.coinsTitle.setText(R.string.you_have_no_more_coins)
            binding.coinsText.setText(R.string.new_coin_every_hour_try_mock_test_meanwhile)
            binding.coinsCardView.setCardBackgroundColor(
                ThemeHelper.instance.resolveThemeAttribute(
                    context,
                    R.attr.colorBackgroundCoinsCardRed
                )
            )
        } else {
            binding.coinsTitle.setText(R.string.try_out_premium)
            binding.coinsText.setText(R.string.for_each_coin_you_can_chalenge_one_question_in_practice_mode)
            binding.coinsCardView.setCardBackgroundColor(
                ThemeHelper.instance.resolveThemeAttribute(
                    context,
                    R.attr.colorBackgroundCoinsCard
                )
            )
        }
    }
}
