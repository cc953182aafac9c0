/*
 * Shows three buttons, and each one passes a fixed short number and message body to sendSMS.
 * sendSMS opens the device's messaging app with a view intent that carries the address and
 * sms_body extras. When the intent starts, the hosting activity is finished. When no app can
 * handle it, a toast appears and the activity stays open. onStart reports a screen view to the
 * application's analytics tracker.
 */
package com.mr.el_ahly.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mr.el_ahly.AnalyticsClass;
import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;

public class SMSFragment extends Fragment {
    /**
     * Replaced on each onStart with the application's tracker.
     */
    Tracker t;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sms, container, false);

        rootView.findViewById(R.id.Vodafone_BTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendSMS("1999","1907");
            }
        });
        rootView.findViewById(R.id.Etisalat_BTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendSMS("1666","1907");

            }
        });
        rootView.findViewById(R.id.Mobinile_BTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendSMS("4510","");

            }
        });
        ((RootScreenActivity) getActivity()).ShowShareTitle();
        return rootView;
    }



    private void sendSMS(String phoneNumber, String message)
    {
        Intent sendIntent=new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("smsto:"));
        sendIntent.setType("vnd.android-dir/mms-sms");
        sendIntent.putExtra("address",phoneNumber);
        sendIntent.putExtra("sms_body", message);
        try
        {
            startActivity(sendIntent);
            // Runs only when startActivity did not throw, so the catch path leaves the activity
            // open for another try.
            getActivity().finish();
        }
        catch (ActivityNotFoundException ex)
        {
            Toast.makeText(getActivity(), "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    public void onStart() {
        super.onStart();
        // The application object must be an AnalyticsClass, or this cast throws. The tracker is
        // fetched again on every start.
        t = ((AnalyticsClass) getActivity().getApplication()).getTracker(
                AnalyticsClass.TrackerName.APP_TRACKER);
        t.setScreenName("SMS Screen");
        t.send(new HitBuilders.AppViewBuilder().build());
    }
}
