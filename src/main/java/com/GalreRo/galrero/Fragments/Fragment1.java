/*
 * Shows quotes as a swipeable card stack for the chosen category and language. onCreateView builds
 * the stack, then fills quoteList, which the adapter holds by reference, from the cached list or
 * else from one Firebase read. Each twelfth net swipe shows an interstitial ad. When the last card
 * comes to the top, paginate appends a reshuffled copy of all quotes so swiping can go on. The
 * adapter's rewind button calls rewindList, which replays the last swipe backwards, and hideLoader
 * swaps the loading view for the content a second after data is ready.
 */
package com.GalreRo.galrero.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;

import com.GalreRo.galrero.CardSlider.SliderCardStackAdapter;
import com.GalreRo.galrero.CardSlider.SliderCardStackCallback;
import com.GalreRo.galrero.CardSlider.SliderCardStackModel;
import com.GalreRo.galrero.R;
import com.GalreRo.galrero.services.AdUtils;
import com.GalreRo.galrero.services.CommonService;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fragment1 extends Fragment {

    private LinearLayout loader_container, fragment1_container;
    /**
     * Base set of quotes. The adapter is first built on this very list, so items added here show
     * up in the stack. After the first paginate the adapter holds its own longer list, and this
     * one stays one copy of each quote.
     */
    private final List<SliderCardStackModel> quoteList = new ArrayList<>();
    private CardStackLayoutManager manager;
    private SliderCardStackAdapter adapter;
    private CardStackView cardStackView;
    /**
     * Set on each swipe and never cleared, so several rewinds in a row all animate along the most
     * recent swipe's direction.
     */
    private Direction lastSwipeDirection;
    /**
     * Swipes minus rewinds, so a card rewound and swiped again counts once toward the ad.
     */
    private int cardSwipesNo = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_1, container, false);
        initViews(view);
        setCardStack();

        // Cached quotes are added first, in place of any this fragment held before its view was
        // recreated. The network is fetched only when the cache is empty.
        quoteList.clear();
        quoteList.addAll(CommonService.getQuotesList());

        if (quoteList.isEmpty()) {
            // The cache is also empty after a language or category change in the settings screen,
            // which resets it, so the next view fetches quotes for the new choice.
            fetchDataFromFirebase();
        } else {
            hideLoader();
        }

        return view;
    }

    private void fetchDataFromFirebase() {

        FirebaseDatabase databaseInstance = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = databaseInstance.getReference("Quotes4You/quotes");
        // Reads Quotes4You/quotes/<category>/<language> once. Each child's key becomes the quote id
        // and its string value becomes the text.
        databaseReference.child(CommonService.getCategory(requireContext())).child(CommonService.getLanguage(requireContext())).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Image names are numbered by child order from 1: the third quote gets
                    // img3.jpg, which the adapter looks up under the assets Images folder.
                    int no = 1;
                    for (DataSnapshot itemSnapshot : dataSnapshot.getChildren()) {
                        String translation = itemSnapshot.getValue(String.class);
                        String imageName = "img" + no + ".jpg";
                        String quoteId = itemSnapshot.getKey();
                        quoteList.add(new SliderCardStackModel(translation, imageName, quoteId));
                        no++;
                    }
                    // The filled list is cached so a recreated view reuses it without another
                    // read. notifyDataSetChanged is needed because items went into the adapter's
                    // list directly.
                    CommonService.setQuotesList(quoteList);
                    adapter.notifyDataSetChanged();
                    hideLoader();
                } else {
                    hideLoader();
                }
            }

            // On error the loader hides too, as for a missing node, and the stack stays empty.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                hideLoader();
            }
        });
    }

    private void setCardStack() {

        manager = new CardStackLayoutManager(getContext(), new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float ratio) { }
            @Override
            public void onCardSwiped(Direction direction) {
                cardSwipesNo++;

                // Show ad after every 12 card swipes
                if (cardSwipesNo % 12 == 0) {
                    // With no rewinds, the ad shows after swipes 12, 24, 36 and so on.
                    AdUtils.showInterstitialAd(requireActivity());
                }

                lastSwipeDirection = direction;

                // After a swipe, the top position is the new top card. With 10 items, swiping card
                // 8 makes the top 9, which equals 10 - 1, and a reshuffled round is appended.
                if (manager.getTopPosition() == adapter.getItemCount() - 1) {
                    paginate();
                }
            }

            @Override
            public void onCardRewound() {
                cardSwipesNo--;
            }
            @Override
            public void onCardCanceled() { }
            @Override
            public void onCardAppeared(View view, int position) { }
            @Override
            public void onCardDisappeared(View view, int position) { }
        });
        // Three cards are visible from the top, each lower one offset by 5 and scaled to 95% of
        // the one above. A card counts as swiped once dragged 30% of the way, tilts at most 20
        // degrees and may leave in any direction, by finger or by code.
        manager.setStackFrom(StackFrom.Top);
        manager.setVisibleCount(3);
        manager.setTranslationInterval(5.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.FREEDOM);
        manager.setCanScrollHorizontal(true);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());

        // The adapter gets quoteList itself, not a copy, which onCreateView relies on when it
        // fills the list after this call.
        adapter = new SliderCardStackAdapter(quoteList);
        adapter.setRewindListener(() -> rewindList());

        cardStackView.setLayoutManager(manager);
        cardStackView.setAdapter(adapter);
        cardStackView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initViews(View view) {

        loader_container = view.findViewById(R.id.loader_container);
        fragment1_container = view.findViewById(R.id.fragment1_container);
        cardStackView = view.findViewById(R.id.card_stack_view);
    }

    private void paginate() {

        // Copied before the shuffle, since at first the adapter's list is quoteList itself.
        List<SliderCardStackModel> old = new ArrayList<>(adapter.getItems());
        // While the two are one list, shuffling quoteList would also reorder the adapter's items,
        // hence the copy above. With 10 quotes the first call gives the adapter 20 cards, and when
        // the top reaches 19 the next call gives 30, while quoteList stays at 10.
        Collections.shuffle(quoteList);

        // The adapter gets a fresh list: the cards so far, then the quotes again in a new order,
        // so the stack goes on past its last card and the cards already shown keep their places.
        List<SliderCardStackModel> newList = new ArrayList<>(old);
        newList.addAll(quoteList);
        // DiffUtil compares the kept old list with the new one to send item-level updates before
        // and after setItems swaps the lists.
        SliderCardStackCallback callback = new SliderCardStackCallback(old, newList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        adapter.setItems(newList);
        result.dispatchUpdatesTo(adapter);

        adapter.notifyDataSetChanged();
    }

    public void rewindList() {
        // Top position 0 means no card has been swiped yet, or every swipe was already rewound.
        if (manager.getTopPosition() == 0) {
            // no more previous cards
            Toast.makeText(getContext(), "No more previous quotes!", Toast.LENGTH_SHORT).show();
            return;
        }

        RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                .setDirection(lastSwipeDirection)
                .setInterpolator(new DecelerateInterpolator())
                .build();

        manager.setRewindAnimationSetting(setting);
        cardStackView.rewind();
    }


    private void hideLoader() {
        // Posted on the main looper with a one-second delay, so the views change on the UI thread
        // whichever callback calls this.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loader_container.setVisibility(View.GONE);
            fragment1_container.setVisibility(View.VISIBLE);
        }, 1000);  // 1-second
    }
}
