package com.GalreRo.galrero.IntroSlider;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.GalreRo.galrero.QuotesMainActivity;
import com.GalreRo.galrero.R;
import com.GalreRo.galrero.services.CommonService;

import java.util.ArrayList;
import java.util.List;

public class IntroSliderActivity extends AppCompatActivity {

    private IntroSliderAdapter adapter;
    private LinearLayout dotsLayout, nextBtn;
    private TextView titleText, subText, buttonText; // Text Views to control
    private ViewPager2 viewPager;
    private List<ImageView> dots; // List to manage the dot ImageViews

    /**
     * The setup order matters. Views are found first, then the pager creates the adapter, and then
     * the dots are sized from that adapter's item count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_slider);

        // Check if it's the first time launching the app
        if (!CommonService.getFirstTimeLaunch(getApplicationContext())) {
            // finish() does not return from onCreate, so the setup below still runs before this
            // activity closes.
            startMainActivity();
        }

        // Hide Status Bar for a full-screen look
        hideStatusBar();

        // Initialize UI Components
        initViews();

        // Setup ViewPager
        setupViewPager();

        // Set up Dots
        setupDots();

        // Set up Button Click Listener
        setupButtonClickListener();
    }

    private void hideStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void initViews() {
        dotsLayout = findViewById(R.id.dotsLayout);
        viewPager = findViewById(R.id.pager);
        titleText = findViewById(R.id.titleText);
        subText = findViewById(R.id.subText);
        buttonText = findViewById(R.id.buttonText);
        nextBtn = findViewById(R.id.next_btn);
    }

    private void setupViewPager() {
        List<IntroSlideModel> slides = getSlides(); // Get the list of slides
        adapter = new IntroSliderAdapter(slides);
        viewPager.setAdapter(adapter);
        // With swiping off, the button is the only way to change pages. This keeps the text and
        // dots in step with the pager.
        viewPager.setUserInputEnabled(false); // Disable swipe by user
        viewPager.setOffscreenPageLimit(1); // Cache limit for pages

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The title, subtext and button label are set only from this callback, so they
                // follow the selected page.
                updateTextAndDots(position); // Update dots and text when page changes
            }
        });
    }

    private void setupDots() {
        // Initialize dots and add them to the layout
        dots = new ArrayList<>();
        // One dot is made per slide. It needs the adapter, so it must run after setupViewPager.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageView dot = createDot();
            dotsLayout.addView(dot);
            dots.add(dot);
        }
        // Dots start at slide 0 because the pager opens on its first page.
        updateDots(0); // Set the first dot as active initially
    }

    private ImageView createDot() {
        // Create a new dot ImageView
        ImageView dot = new ImageView(this);
        dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dot_inactive));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the spacing varies with screen density.
        params.setMargins(8, 0, 12, 0); // Set margins between dots
        dot.setLayoutParams(params);
        return dot;
    }

    private void updateTextAndDots(int position) {
        // Update title, subtext, button text, and dots
        IntroSlideModel currentSlide = getSlides().get(position);
        titleText.setText(currentSlide.getText());
        subText.setText(currentSlide.getSubText());
        buttonText.setText(currentSlide.getButtonText());

        updateDots(position);
    }

    private void updateDots(int activePosition) {
        // Change the colors of dots based on the active position
        for (int i = 0; i < dots.size(); i++) {
            int drawableRes = (i == activePosition) ? R.drawable.dot_active : R.drawable.dot_inactive;
            dots.get(i).setImageDrawable(ContextCompat.getDrawable(this, drawableRes));
        }
    }

    private void setupButtonClickListener() {
        // Handle Next/Finish button functionality
        nextBtn.setOnClickListener(view -> {
            int currentItem = viewPager.getCurrentItem();
            // With three slides, presses on positions 0 and 1 move forward. A press on position 2
            // leaves the intro.
            if (currentItem < adapter.getItemCount() - 1) {
                viewPager.setCurrentItem(currentItem + 1); // Move to the next slide
            } else {
                startMainActivity(); // If it's the last slide, start the main activity
            }
        });
    }

    private void startMainActivity() {
        // Start the main activity and mark the first time launch as completed
        startActivity(new Intent(this, QuotesMainActivity.class));
        // Both the first-run check and the last slide's button reach this point. After it runs,
        // later launches skip the intro.
        CommonService.setFirstTimeLaunch(getApplicationContext());
        finish();
    }

    private List<IntroSlideModel> getSlides() {
        // Define a list of slides for the intro slider
        List<IntroSlideModel> slides = new ArrayList<>();
        slides.add(new IntroSlideModel(R.drawable.intro_slider_image1, "Swipe Inspirational Quotes", "Discover a collection of inspiring quotes to boost your day", "Next"));
        slides.add(new IntroSlideModel(R.drawable.intro_slider_image2, "Motivation That Moves You", "Mark your favorite quotes and revisit them when you need them most", "Next"));
        // Only the last slide gets a different label, because its button ends the intro instead of
        // advancing.
        slides.add(new IntroSlideModel(R.drawable.intro_slider_image3, "Begin Your Journey!", "Access the  world of motivational quotes and inspiring messages to fuel success", "Let's Begin"));
        return slides;
    }
}
