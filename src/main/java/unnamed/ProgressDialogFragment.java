/*
 * Shows a progress dialog whose title and message come from the arguments bundle built by
 * newInstance. onCreateDialog returns a plain Dialog, and onCreateView inflates
 * layout_progress_dialog into it, reading the two strings back under the same keys. show adds the
 * fragment through its own transaction instead of the base implementation.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belmeria.superstore.R;

public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment newInstance(String title, String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();

        // The keys written here must match those read in onCreateView, and arguments kept in the
        // bundle are restored when the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        return new Dialog(this.getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_progress_dialog, container, false);
        Bundle arguments = this.getArguments();
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView msgTv = view.findViewById(R.id.message_tv);
        if (arguments != null) {

            String title = arguments.getString("title");
            String msg = arguments.getString("message");
            // An empty or null title hides the title view rather than leaving a blank line, while
            // the message is set even when it is null.
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setText(title);
            }
            msgTv.setText(msg);
        } else {
            // Without arguments, as when the fragment is made by its bare constructor, both text
            // views are hidden.
            titleTv.setVisibility(View.GONE);
            msgTv.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adds this dialog in a transaction; failures are only logged.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
