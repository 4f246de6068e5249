/*
 * Shows the onboarding pages as swipeable screens and records that the user has seen them on exit.
 * On creation the activity injects its controller, asks it for the pages that match the session's
 * profile type, and hands them to the adapter behind the ViewPager2. The exit label and the
 * access-account button on the last page both lead to finishOnboarding, which clears the
 * controller's show flag and then closes the activity.
 */
package net.norvemex.mescomptes.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator3
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.BetterOnboardingBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class OnBoardingActivity : GreenActivity(){

    companion object {

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, OnBoardingActivity::class.java)
    }

    @Inject
    lateinit var controller: OnBoardingController


    private lateinit var adapter: OnBoardingAdapter

    private lateinit var binding : BetterOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the controller is read a few lines below to fetch the
        // pages, and reading a lateinit before attach would throw.
        DaggerOnBoardingComponent.builder()
            .setDependencies(AppComponentHolder.component)
            .build()
            .attach(this)
        super.onCreate(savedInstanceState)

        binding = BetterOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        adapter = OnBoardingAdapter(::onAccessAccount)
        binding.onboardingViewPager2.adapter = adapter
        adapter.submitViewModels(controller.getPagesForUser())

        binding.onboardingViewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback()
        {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // In every list the controller builds, the first page has white text on a coloured
                // background and later pages are white, so the exit label changes colour to stay
                // readable.
                if (position == 0) {
                    binding.onboardingExitTextView
                        .setTextColor(ContextCompat.getColor(this@OnBoardingActivity, R.color.white))
                } else {
                    binding.onboardingExitTextView
                        .setTextColor(ContextCompat.getColor(this@OnBoardingActivity, R.color.doveGray))
                }
            }
        })

        binding.onboardingCirclePageIndicator.setViewPager(binding.onboardingViewPager2)

        binding.onboardingExitTextView.setOnClickListener(::onAccessAccountClick)
    }

    private fun onAccessAccount() {
        finishOnboarding()
    }

    private fun onAccessAccountClick(view: View?) {
        finishOnboarding()
    }

    fun finishOnboarding() {
        controller.markOnboardingSeen()
        finish()
    }
}
