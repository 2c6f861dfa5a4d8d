package com.GalreRo.galrero.IntroSlider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.GalreRo.galrero.R;

import java.util.List;

/**
 * Only each slide's image is drawn here. The titles and button labels are outside the pager and
 * are set by the activity.
 */
public class IntroSliderAdapter extends RecyclerView.Adapter<IntroSliderAdapter.SlideViewHolder> {

    // List to hold the slides' data
    private final List<IntroSlideModel> slides;

    // Constructor to initialize the adapter with the slide data
    public IntroSliderAdapter(List<IntroSlideModel> slides) {
        // The list is kept by reference, not copied, so the item count and binding follow its
        // current contents.
        this.slides = slides;
    }

    @NonNull
    @Override
    public SlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for each slide item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.intro_slider_layout, parent, false);
        return new SlideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlideViewHolder holder, int position) {
        // Bind the data for each slide
        IntroSlideModel slide = slides.get(position);
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so get() stays in
        // range.
        holder.imageView.setImageResource(slide.getImageResource());  // Set the image
    }

    @Override
    public int getItemCount() {
        // Return the number of slides
        return slides.size();
    }

    // ViewHolder class for holding the view references for each slide
    public static class SlideViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        // Constructor to initialize the views
        public SlideViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize ImageView in the layout
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
