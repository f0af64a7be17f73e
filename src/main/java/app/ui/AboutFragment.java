/*
 * Builds the About screen by inflating fragment_about, adding the installed version name to the
 * app name label, and turning the contact and link labels into tappable HTML anchors. Each link
 * label comes from a string resource wrapped in an anchor tag built here. Every TextView that
 * shows a link also gets LinkMovementMethod, which lets a tap open the link. All view work happens
 * in onCreateView.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import tormebex.formula1calendar.R;

/**
 * Holds no loaded data: every text is rebuilt from resources and the package manager each time the
 * view is made.
 */
public class AboutFragment extends Fragment {
    /**
     * Bundle keys that onCreate reads from the fragment arguments.
     */
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";

    /**
     * Empty constructor
     */
    public AboutFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made without setArguments, so the reads are
        // guarded.
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // Stays empty if the lookup below fails, so the label then gets only a trailing space.
        String versionName = "";
        try {
            // Looks up this app's own package with flags 0; this relies on getActivity() being
            // non-null, which holds while the view is created for an attached fragment.
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only printed, and the screen still loads without a version.
            e.printStackTrace();
        }
        // Credits are plain text, so they are set without HTML parsing.
        String credits = getString(R.string.fragment_credits_lbl_credits);
        // Each link is an anchor whose visible text is a localized label; Html.fromHtml below
        // turns it into a clickable span.
        String website = "<a href='http://www.devstudio.example'>" + getString(R.string.fragment_credits_lbl_website) + "</a>";
        String moreApps = "<a href='https://play.google.com/store/apps/dev?id=DEVELOPER_ID'>" + getString(R.string.fragment_credits_lbl_more_apps) + "</a>";
        String facebook = "<a href='https://www.facebook.com/DevStudio'>" + getString(R.string.fragment_credits_lbl_facebook) + "</a>";
        String twitter = "<a href='https://www.twitter.com/devstudio'>" + getString(R.string.fragment_credits_lbl_twitter) + "</a>";
        String youtube = "<a href='http://www.youtube.com/@DevStudio'>" + getString(R.string.fragment_credits_lbl_youtube) + "</a>";
        // These casts assume each id is a TextView in fragment_about.
        TextView viewCredits = (TextView) view.findViewById(R.id.viewCredits);
        TextView viewAppNameVersion = (TextView) view.findViewById(R.id.viewAppNameVersion);
        TextView viewContactEmail = (TextView) view.findViewById(R.id.viewContactEmail);
        TextView viewWebsiteApp = (TextView) view.findViewById(R.id.viewWebsiteApp);
        TextView viewMoreApps = (TextView) view.findViewById(R.id.viewMoreApps);
        TextView viewTwitter = (TextView) view.findViewById(R.id.viewTwitter);
        TextView viewFacebook = (TextView) view.findViewById(R.id.viewFacebook);
        TextView viewYouTube = (TextView) view.findViewById(R.id.viewYouTube);

        viewCredits.setText(credits);
        // Appends to the text the layout already set: a layout label "App" and versionName "1.2"
        // give "App 1.2".
        viewAppNameVersion.setText(viewAppNameVersion.getText() + " " + versionName);
        viewContactEmail.setText(Html.fromHtml("<a href='mailto:contact@devstudio.example'>contact@devstudio.example</a>"));
        // Without LinkMovementMethod the span from fromHtml would show as a link but not respond
        // to taps.
        viewContactEmail.setMovementMethod(LinkMovementMethod.getInstance());
        viewWebsiteApp.setText(Html.fromHtml(website));
        viewWebsiteApp.setMovementMethod(LinkMovementMethod.getInstance());
        viewMoreApps.setText(Html.fromHtml(moreApps));
        viewMoreApps.setMovementMethod(LinkMovementMethod.getInstance());
        viewTwitter.setText(Html.fromHtml(twitter));
        viewTwitter.setMovementMethod(LinkMovementMethod.getInstance());
        viewFacebook.setText(Html.fromHtml(facebook));
        viewFacebook.setMovementMethod(LinkMovementMethod.getInstance());
        viewYouTube.setText(Html.fromHtml(youtube));
        viewYouTube.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    /**
     * Only hands the detach on to Fragment, which marks the lifecycle call as handled, as the
     * comment below says.
     */
    @Override
    public final void onDetach() {
        // flag the lifecycle call as handled
        super.onDetach();
    }
}
