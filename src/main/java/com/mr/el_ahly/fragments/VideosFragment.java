/*
 * Shows a paged list of videos that Volley loads as JSON arrays. The source is either the general
 * list URL or an album URL, chosen by isAlbumVideos and albumID, and both must be set before the
 * view is created. onCreateView resets to page 1 and sends the first request. After that, the
 * scroll listener asks for the next page whenever the last row comes into view, guarded by
 * loadingMore and isMoreData. The callbacks in LoadVideosJson clear or restore loadingMore and
 * step page back after a failure. Each parsed item becomes a VideosBean in Videos_list, the same
 * list the adapter shows, with empty beans mixed in. Tapping a row opens its embed link and logs
 * an analytics event.
 */
package com.mr.el_ahly.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mr.el_ahly.AnalyticsClass;
import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;
import com.mr.el_ahly.adapters.VideosListAdapter;
import com.mr.el_ahly.beans.VideosBean;
import com.mr.el_ahly.utilites.ConnectionDetector;
import com.mr.el_ahly.utilites.MyVolley;
import com.mr.el_ahly.utilites.WebService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  VideosFragment extends Fragment{

    private ListView ListView;
    private VideosListAdapter listAdapter;
    ProgressBar progreesBar ;
    View footer ;
    Tracker t;
    /**
     * True while a request is out. After a failure it stays true until the next scroll-state
     * change sees the footer hidden.
     */
    boolean loadingMore =  false ;
    /**
     * Cleared when a page comes back as an empty array. From then on this view requests no more
     * pages.
     */
    boolean isMoreData = true ;
    private boolean isAlbumVideos = false ;
    /**
     * Number of the last page requested. A failed request steps it back by one so that the same
     * page is asked for again.
     */
    int page =1 ;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        footer = inflater.inflate(R.layout.progress_bar, null, false);

        // Each new view starts over at page 1, with paging on and a fresh list, because the
        // adapter is bound to this list object.
        page=1 ;
        isMoreData = true ;
        Videos_list = new ArrayList<>();
         ListView = (ListView) rootView.findViewById(R.id.VideosListView);
        // On platform versions before 4.4 a footer must be added before setAdapter. It is not
        // clickable.
        ListView.addFooterView(footer, null, false);

        // The adapter holds Videos_list itself, so beans appended to it later show up after
        // notifyDataSetChanged.
        listAdapter = new VideosListAdapter((RootScreenActivity)getActivity(), getActivity().getApplicationContext(), Videos_list);
        ListView.setAdapter(listAdapter);
        // Set before the first request, so the scroll callback of the first layout cannot
        // request page 2 alongside page 1.
        loadingMore = true;
        LoadVideosJson (page);

        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

                // pos indexes Videos_list directly. That list includes adbean entries; the footer
                // row, at position Videos_list.size(), can't be clicked.
                VideosBean bean =  Videos_list.get(pos) ;
                
                // Facebook items open through launchFB with the ID parsed during loading. Any
                // other embed code is parsed as a URI and handed to whichever app handles
                // ACTION_VIEW. The analytics event below is sent in every case, including the
                // toast case.
                if ( !bean.getEmbedCode().isEmpty()) {


                    if (bean.isFB()) {

                        launchFB(bean.getEmbedCode(), bean.getVideoFBID());

                    } else {

                        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(bean.getEmbedCode()));
                        getActivity().startActivity(intent);

                    }
                }else{

                    Toast.makeText(getActivity(), "Sorry this video not available now ....", Toast.LENGTH_LONG).show();

                }


                // This local tracker shadows the field t. It is fetched again on every tap.
                Tracker t = ((AnalyticsClass) getActivity().getApplication()).getTracker(
                        AnalyticsClass.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("Video List Screen")
                        .setAction( bean.getID())
                        .setLabel(bean.getFileName())
                        .build());
            }

        });



        ListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                // The footer is hidden while no request is out, so a page that failed is asked
                // again once the user scrolls.
                if (footer.getVisibility() == View.GONE)
                    loadingMore = false;
            }

            @Override
            public void onScroll(AbsListView arg0, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // lastInScreen counts the rows up to the last visible one, and totalItemCount
                // includes the footer row. For example, with first visible row 10, 6 rows visible
                // and a total of 16, lastInScreen is 16 and the next page is requested.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                //is loadingMore flag because I don't want to call service if it already loading data
                if((totalItemCount != 0) && (lastInScreen == totalItemCount) && (!loadingMore) && (isMoreData)) {
                    //it is time to load data
                    loadingMore = true;
                    page++;
                    LoadVideosJson(page);
                }

            }
        });


        ((RootScreenActivity) getActivity()).ShowVideosTitle();

        return rootView;
    }


    /**
     * Returns true when the package manager finds the named package. A NameNotFoundException gives
     * false.
     */
    boolean isAppInstalled(String Appname) {
        boolean installed = false;
        try {
            getActivity().getPackageManager().getApplicationInfo(Appname, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    public static final String FACEBOOK_POST_URL_APP = "fb://post/ID";

    public static final String FACEBOOK_POST_URL_WEB = "https://www.facebook.com/ID";

    /**
     * Builds a Facebook web URI from ID alone and opens it with ACTION_VIEW, so any app that
     * handles that web link may take it.
     */
    public void launchFB (String URL , String ID) {


        Uri URI = Uri.parse("https://www.facebook.com/photo.php?v=" + ID + "&set=vb.63843132496&type=3&theater");

        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, URI));


    }

    public VideosListAdapter getListAdapter() {
        return listAdapter;
    }
    /**
     * Created again in each onCreateView and shared by reference with the adapter. LoadVideosJson
     * appends to it across pages.
     */
    ArrayList<VideosBean>Videos_list ;
    public void setListAdapter(VideosListAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }
    public ListView getListView() {
        return ListView;
    }
    /**
     * Replaces only the field. The footer and listeners set in onCreateView stay on the original
     * list view.
     */
    public void setListView(ListView listView) {
        ListView = listView;
    }


    /**
     * Shows the footer, then requests the page only when a connection is present. Offline, a toast
     * appears, the footer hides and the page goes back: loadingMore stays set until the user
     * scrolls again, and that scroll asks for the page once more.
     */
    public void LoadVideosJson( int page) {

        // Connectivity is checked on every call, not once per view.
        ConnectionDetector cd = new ConnectionDetector(getActivity().getApplicationContext());
            footer.setVisibility(View.VISIBLE);

          Boolean isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
                RequestQueue queue = MyVolley.getRequestQueue();
                WebService webService = new WebService();
                // albumID is used only when isAlbumVideos is true. Both are read at request time,
                // and page is the value passed in, not the field.
                String URL =  isAlbumVideos ? webService.getAlbumVideosListURL(page, albumID) : webService.getVideosListURL(page) ;

                JsonArrayRequest myReq = new JsonArrayRequest(URL,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                // Clearing the flag here lets the next scroll to the end request
                                // the following page.
                                loadingMore =  false ;
                                footer.setVisibility(View.GONE);
                                try {
                                    // An empty array ends paging but leaves page at the number
                                    // that returned nothing.
                                    if (response.length()!= 0) {


                                        for (int i = 0; i < response.length(); i++) {

                                            JSONObject object = response.getJSONObject(i);

                                             VideosBean bean = new VideosBean() ;
                                            if (object.has("ID")) {
                                                bean.setID(object.getString("ID"));
                                            }
                                            if (object.has("FileName")) {
                                                bean.setFileName(object.getString("FileName"));
                                            }

                                            if (object.has("SourceURL")) {
                                                bean.setSourceURL(object.getString("SourceURL"));
                                            }
                                            if (object.has("ThumbnailURL")) {
                                                bean.setThumbnailURL(object.getString("ThumbnailURL"));
                                            }
                                            if (object.has("EmbedCode")) {

                                                String temp = object.getString("EmbedCode");
                                                if( !temp.contains("youtube") ) {
                                                   // check if this normal or facebook
                                                    String[]splitted =  temp.split("\"");
                                                    for (int y=0 ; y < splitted.length ;y++) {
                                                        String substring = splitted[y];
                                                        if (substring.contains("www.facebook.com")) {

                                                            bean.setEmbedCode(substring);
                                                            bean.setFB(true);
                                                            // make pit of data from facebook code

                                                            String[] IDsplitted = substring.split("=");
                                                            for (int x = 0; x < IDsplitted.length; x++) {

                                                                String sub = IDsplitted[x];
                                                                // insert substring after = to ID
                                                                if (!sub.contains("www.facebook.com")) {

                                                                    bean.setVideoFBID(sub);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {   bean.setEmbedCode(object.getString("EmbedCode"));}


                                            }
                                            Videos_list.add(bean);

                                            // The size check counts the whole list across pages.
                                            // Each time the size reaches a multiple of 5, an empty
                                            // bean is appended, which puts empty beans at indices
                                            // 5, 10, 15 and so on. Tapping one of those rows goes
                                            // through the same embed-code check as any other bean.
                                            if (Videos_list.size() % 5 == 0) {

                                                VideosBean adbean = new VideosBean();
                                                Videos_list.add(adbean);

                                            }
                                        }

                                        // Videos_list is already the adapter's list, so this
                                        // assignment only refreshes the reference before the
                                        // notify.
                                        listAdapter.ListData = Videos_list ;
                                        listAdapter.notifyDataSetChanged();
                                    } else {
                                        isMoreData=false;
                                    }

                                } catch (JSONException e) {

                                    // A malformed item stops parsing of the rest. Beans already
                                    // added stay in the list, and the adapter is told of them.
                                    e.printStackTrace();
                                    listAdapter.notifyDataSetChanged();

                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // After a failed request loadingMore stays true until the user
                                // scrolls again, and the page counter goes back, so that scroll
                                // asks for the same page.
                                loadingMore =  true ;
                                // The qualifier is needed because the page parameter shadows the
                                // field, and only the field drives later requests.
                                VideosFragment.this.page--;
                                footer.setVisibility(View.GONE);
                                // The response can arrive after the fragment has left its
                                // activity, and in that case getActivity returns null.
                                if (getActivity() != null && getActivity().getApplicationContext() != null) {
                                    Toast.makeText(getActivity().getApplicationContext(),
                                            "Error : Sorry server is down try again later....", Toast.LENGTH_LONG).show();
                                }
                            }
                        });


                queue.add(myReq);


            } else {
                footer.setVisibility(View.GONE);
                // Also steps back the field rather than the parameter. loadingMore stays true
                // here, so only the next scroll-state change reopens paging.
                this.page--;
                Toast.makeText(getActivity().getApplicationContext(), "No Internet Connection " +
                        "You don't have internet connection.", Toast.LENGTH_LONG).show();
            }
        }


    public boolean isAlbumVideos() {
        return isAlbumVideos;
    }

    /**
     * Must be called before the view is created, because onCreateView sends the first request
     * immediately.
     */
    public void setAlbumVideos(boolean isAlbumVideos) {
        this.isAlbumVideos = isAlbumVideos;
    }

    /**
     * Reports a screen view every time the fragment starts, using the application's tracker kept
     * in t.
     */
    public void onStart() {
        super.onStart();
        t = ((AnalyticsClass) getActivity().getApplication()).getTracker(
                AnalyticsClass.TrackerName.APP_TRACKER);
        t.setScreenName("Video List Screen");
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Passed to the album URL builder only while isAlbumVideos is true.
     */
    public String albumID = "0";
}
