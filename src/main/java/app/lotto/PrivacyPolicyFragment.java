/*
 * Shows a privacy policy screen with a button that opens the policy web page in an app that
 * handles viewing links. onCreate copies the arguments into fields, onCreateView finds the button
 * and wires it to this fragment, and onClick sends the view intent.
 */
package app.lotto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class PrivacyPolicyFragment extends Fragment implements View.OnClickListener {
    private String firstParam;
    private String secondParam;
    Button privacyButton;
    View rootView;

    /**
     * Both strings travel in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static PrivacyPolicyFragment newInstance(String param1, String param2) {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty public constructor lets the system recreate the fragment; data arrives through
     * newInstance's arguments.
     */
    public PrivacyPolicyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.firstParam = getArguments().getString("param1");
            this.secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(LayoutIds.privacyPolicy, container, false);
        // The layout must contain a Button with this id; otherwise the cast fails or
        // setOnClickListener throws.
        Button button = (Button) this.rootView.findViewById(ViewIds.privacyPolicyButton);
        this.privacyButton = button;
        button.setOnClickListener(this);
        return this.rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the privacy button triggers the intent; any other view id is ignored.
        if (v.getId() == ViewIds.privacyPolicyButton) {
            Uri privacy = Uri.parse("http://apps.example/privacy-policy");
            Intent viewIntent = new Intent("android.intent.action.VIEW", privacy);
            startActivity(viewIntent);
        }
    }
}
