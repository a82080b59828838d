/*
 * Screen of account, wallet, support and referral actions hosted by HomeScreenActivity. onAttach
 * keeps the host, onCreate builds a referral dynamic link from the saved customer id, and
 * onCreateView sends clicks on six views to onClick. onClick either builds an Intent that it
 * starts at the end or calls a helper that opens its own screen. onResume sends a just-registered
 * customer to AccountActivity, and scrolling shows or hides the host's bottom navigation. Customer
 * state comes from PreferenceStore, where a CUSTOMER_ID of 0 sends the account button to
 * PincodeActivity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.AccountActivity;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.PincodeActivity;
import com.belmeria.superstore.activities.WalletActivity;
import androidx.core.app.ShareCompat;

public class MoreFragment extends Fragment implements View.OnClickListener {
    public MoreFragmentBinding binding;
    public String tag = MoreFragment.class.getSimpleName();
    public HomeScreenActivity homeActivity;
    /**
     * Set in onCreate and read by shareReferral, so sharing only works after onCreate has run.
     */
    public Uri referralLink;

    /**
     * Factory method for creating MoreFragment
     *
     * @param appLang {@link String} - app language.
     * @return MoreFragment object.
     */
    public static MoreFragment newInstance(String appLang) {
        MoreFragment moreFragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putString("APP_LANG", appLang);
        moreFragment.setArguments(args);
        return moreFragment;
    }

    public final void openAccount() {
        Intent intent = new Intent(getContext(), AccountActivity.class);
        // getContext() is null once the fragment is detached, so this must only be called while it
        // is attached.
        getContext().startActivity(intent);
    }


    public final void callSupport() {
        String number = getResources().getString(R.string._91_9901044177);
        // Keeps the first 14 characters of the string resource. A shorter string throws
        // StringIndexOutOfBoundsException.
        number = number.substring(0, 14);
        Uri uri = Uri.parse("tel:" + number);
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    public void openWhatsApp() {

        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Starts the named conversation activity of another app directly. If it is not
            // installed, startActivity throws ActivityNotFoundException and the toast below is
            // shown.
            intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            String toNumber = "910000000000";
            // stripSeparators removes formatting characters such as spaces and dashes before the
            // chat id is built.
            toNumber = PhoneNumberUtils.stripSeparators(toNumber);
            intent.putExtra("jid", toNumber + "@s.whatsapp.net");
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Whats app not installed. Try later after installing the whatsapp", Toast.LENGTH_LONG).show();
        }
    }


    public void showContactDialog() {
        SupportQueryBottomSheet supportQueryBottomSheet = new SupportQueryBottomSheet();
        // Shown through the activity's fragment manager, so it needs the fragment to be attached
        // to an activity.
        supportQueryBottomSheet.show(getActivity().getSupportFragmentManager(), supportQueryBottomSheet.getTag());
    }

    public final void shareReferral() {
        // Create the content.
        String link = referralLink.toString();

        String htmlEmailContent = String.format("<p>" +
                "Let's play MyExampleGame together! " +
                "Use my <a href=\"%s\">referrer link</a>!" +
                "</p>", link);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "FreshCart");
        intent.putExtra(Intent.EXTRA_TEXT, "Refer & Earn \n " + link);
        intent.setType("text/plain");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent.createChooser(intent, null);
        // Opens the system chooser that shares the referral link as plain text with a subject
        // line.
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getActivity());
        builder.setText(link);
        builder.setSubject("FreshCart Refer&Earn");
        builder.setType("text/plain");
        builder.startChooser();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeScreenActivity or this cast throws ClassCastException; the scroll
        // listener relies on this field.
        homeActivity = (HomeScreenActivity) context;

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.accSettFl:
                long customerId = PreferenceStore.getLong("CUSTOMER_ID",
                        0);
                // A stored id of 0 opens PincodeActivity with the more_fragment flag, and any
                // other id opens the account screen.
                if (customerId == 0) {
                    intent = new Intent(getContext(), PincodeActivity.class);
                    intent.putExtra("more_fragment", true);
                } else {
                    intent = new Intent(getContext(), AccountActivity.class);
                }
                break;
            case R.id.contactBtn:
                showContactDialog();
                break;
            case R.id.walletLayout:
                intent = new Intent(getContext(), WalletActivity.class);
                break;
            case R.id.callBt:
                callSupport();
                break;
            case R.id.whaBt:
                openWhatsApp();
                break;
            case R.id.referalBtn:
                shareReferral();
                break;
        }
        // Only the account and wallet cases set intent. The other cases launch their own screen,
        // dialog or chooser, so nothing more starts here.
        if(intent!= null)
            startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createReferralLink();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and no container; the fragment manager
        // attaches the returned root.
        binding = MoreFragmentBinding.inflate(getLayoutInflater());
        binding.accountSettingsLayout.setOnClickListener(this);
        binding.callButton.setOnClickListener(this);
        binding.contactButton.setOnClickListener(this);
        binding.referralButton.setOnClickListener(this);
        binding.walletLayout.setOnClickListener(this);
        binding.whatsAppButton.setOnClickListener(this);
        return binding.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isMobileVerified = PreferenceStore.getBoolean("IS_USER_REGISTERED",
                false);
        long customerId = PreferenceStore.getLong("CUSTOMER_ID",
                0);
        // IS_USER_REGISTERED is set at login or registration and cleared by AccountActivity, so a
        // customer who just logged in or registered is taken to Account once; back stays here.
        if (customerId > 0 && isMobileVerified) {
            openAccount();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // homeActivity is set in onAttach, which runs before onViewCreated, so it is not null
        // here.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // hide the bottom navigation while scrolling down, show it otherwise
            if (scrollY > oldScrollY) {
                homeActivity.hideBottomNavigation();
            } else {
                homeActivity.showBottomNavigation();
            }
        });
    }

    public final void createReferralLink(){
        // buildDynamicLink makes the long link on the device without a network call. The customer
        // id is read at that moment, so a customer who signs in later still has "customerId=0" in
        // the link until the fragment is created again.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("http://www.shop.example/referal/?customerId="+ PreferenceStore.getLong("CUSTOMER_ID", 0)))
                .setDomainUriPrefix("https://links.shop.example/referal")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.belmeria.superstore").build())
                .buildDynamicLink();
        referralLink = dynamicLink.getUri();
        AppLogger.debug(tag, "createDynamicLink::" + dynamicLink.getUri().toString());
    }
}
