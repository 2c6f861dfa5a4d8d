/*
 * Inflates six generated ViewBinding classes under the app's theme and checks one named view in
 * each, so a layout that loses or renames one of these views fails here.
 */
package com.GalreRo.galrero;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.GalreRo.galrero.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    // Every ViewBinding class finds its views, with their types, in the layout it inflates.
    @Test
    public void bindingsInflateTheirLayouts() {
        // The theme wrapper lets theme attributes used in the layouts resolve during inflation; a
        // generated binding's inflate throws when a required view id is missing, so each line
        // checks its whole binding, not just the named field.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GalreRo));
        assertNotNull(FragmentCategoryBottomSheetBinding.inflate(inflater).applyCategoryButton);
        assertNotNull(FragmentLanguageBottomSheetBinding.inflate(inflater).radioItalian);
        assertNotNull(IntroSliderLayoutBinding.inflate(inflater).imageView);
        assertNotNull(NoInternetBinding.inflate(inflater).noNetworkSubtext);
        assertNotNull(RatingDialogBinding.inflate(inflater).btnYes);
        assertNotNull(SliderItemCardBinding.inflate(inflater).rewindBtn);
    }
}
