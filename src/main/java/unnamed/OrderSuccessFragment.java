/*
 * Shows an order confirmation screen. newInstance stores the order number in the fragment
 * arguments, and onCreate reads it back and configures two alpha animations. onCreateView inflates
 * the binding and waits for the starting animation to end. One second after that end,
 * revealContent swaps the starting animation for the success views and fades them in. onStart
 * fills in the order number and wires the continue button to the home screen.
 */
package unnamed;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class OrderSuccessFragment extends Fragment {

    /**
     * Read in onCreate from the order_number argument; getString yields null if that key is
     * absent, which onStart would then show as "#null".
     */
    public String orderNumber;
    /**
     * Set in onCreateView; onStart and revealContent dereference it, so both rely on the view
     * having been created first.
     */
    public FragmentConfirmationBinding binding;

    /**
     * One instance is shared by every view that revealContent fades in, so they all animate in
     * step.
     */
    public AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    public AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);

    /**
     * The arguments bundle survives fragment re-creation, so callers must use this factory rather
     * than the bare constructor, or onCreate's getArguments() call has nothing to read.
     */
    public static OrderSuccessFragment newInstance(String orderNumber) {
        OrderSuccessFragment fragment = new OrderSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_number", orderNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderNumber = getArguments().getString("order_number");
        // setFillAfter keeps each view at the animation's final alpha once it ends, instead of
        // snapping back to its starting opacity.
        fadeInAnimation.setDuration(1200);
        fadeInAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(800);
        fadeOutAnimation.setFillAfter(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentConfirmationBinding.inflate(inflater);
        // Only onAnimationEnd acts; start, cancel and repeat are empty, so a cancelled starting
        // animation never reveals the content.
        binding.startingAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // reveal content after 1 sec, posted so the main thread keeps drawing meanwhile
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        revealContent();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the text is reapplied after returning from the background; for
        // example, order "A12" shows as "#A12".
        binding.orderNumberText.setText("#" + orderNumber);
        binding.continueBuyingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openHome(getContext());
            }
        });
    }

    /**
     * Called from the delayed runnable on the main thread; hides the starting animation and makes
     * each confirmation view visible with the shared 1200 ms fade-in.
     */
    public final void revealContent() {
        binding.startingAnimation.setAnimation(fadeOutAnimation);
        binding.startingAnimation.setVisibility(View.GONE);
        binding.successAnimation.setVisibility(View.VISIBLE);
        binding.successAnimation.setAnimation(fadeInAnimation);
        binding.completeText.setVisibility(View.VISIBLE);
        binding.completeText.setAnimation(fadeInAnimation);
        binding.purchaseText.setVisibility(View.VISIBLE);
        binding.purchaseText.setAnimation(fadeInAnimation);
        binding.orderNumberLabel.setVisibility(View.VISIBLE);
        binding.orderNumberLabel.setAnimation(fadeInAnimation);
        binding.orderNumberText.setVisibility(View.VISIBLE);
        binding.orderNumberText.setAnimation(fadeInAnimation);
        binding.manageOrderButton.setAnimation(fadeInAnimation); // visibility left unchanged
        binding.continueBuyingButton.setVisibility(View.VISIBLE);
        binding.continueBuyingButton.setAnimation(fadeInAnimation);
        binding.supportText.setVisibility(View.VISIBLE);
        binding.supportText.setAnimation(fadeInAnimation);
    }
}
