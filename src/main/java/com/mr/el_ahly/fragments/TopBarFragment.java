/*
 * Top bar that holds a screen title, a menu button that toggles the activity's sliding menu, and a
 * style button that opens a popup for choosing a grid or list news layout. Title and
 * hide_style_button can be set before the view exists, and onCreateView applies them. setTitle and
 * hideStyleButton change the widgets directly only once those widgets exist. The popup is placed
 * at the point stored in RootScreenActivity.p. Its two buttons call ShowNews with true for grid or
 * false for list, then dismiss it. Every handler casts the host to RootScreenActivity.
 */
package com.mr.el_ahly.fragments;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;

public class TopBarFragment  extends Fragment {


    public TextView ScreenTitleName;
    public Button menuBTN , view_style_popup;
    /**
     * Read only in onCreateView, so it must be assigned before the view is created to appear as
     * the first title.
     */
    public String Title ;
    Point p ;
    /**
     * Defaults to true, so the style button stays hidden until hideStyleButton(false) is called.
     * The field keeps the last choice so that a recreated view applies it again.
     */
    boolean hide_style_button = true ;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_topbar, container, false);
        ScreenTitleName = (TextView) rootView.findViewById(R.id.ScreenTitleName) ;
        ScreenTitleName.setText(Title);

        menuBTN = (Button) rootView.findViewById(R.id.menuBtn) ;
        view_style_popup = (Button) rootView.findViewById(R.id.view_style_popup) ;

        if (hide_style_button) {
            view_style_popup.setVisibility(View.GONE);
        }else{
            view_style_popup.setVisibility(View.VISIBLE);
        }

        menuBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RootScreenActivity)getActivity()).sm.toggle(true);

            }
        });

        view_style_popup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                  // Re-read from the activity on every click. While the activity has no point
                  // stored, the click does nothing.
                  p = ((RootScreenActivity)getActivity()).p ;

                if ( p != null) {
                    showPopup(getActivity(), p);
                }

            }

        });


        return rootView;
    }

    /**
     * The parameter shadows the Title field, so only the visible text changes. A view created
     * later still shows the field's value. Before onCreateView the call has no effect.
     */
    public void setTitle (String Title) {
        if (ScreenTitleName != null)
        ScreenTitleName.setText(Title);
    }


    public void  showPopup(final Activity context, Point p) {
        LayoutInflater layoutInflater
                = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout viewGroup = (RelativeLayout) context.findViewById(R.id.popup);
        final View layout = layoutInflater.inflate(R.layout.popup_layout, viewGroup);
        // The popup is sized from its background drawable plus fixed padding. For example, a 200
        // by 100 pixel background gives a popup of 235 by 140.
        int popupWidth = layout.getBackground().getIntrinsicWidth() + 35;
        int popupHeight = layout.getBackground().getIntrinsicHeight() + 40;

        final PopupWindow popup = new PopupWindow(context);
        popup.setContentView(layout);



        popup.setWidth(popupWidth);
        popup.setHeight(popupHeight);
        // Focus lets the popup take the back key and touches. Together with the background
        // drawable set below, a touch outside the popup dismisses it.
        popup.setFocusable(true);




        // The popup opens 55 pixels left of and 55 pixels below the press point. For example, p =
        // (300, 100) places it at (245, 155).
        final int OFFSET_X = -55;
        final int OFFSET_Y = 55;

        popup.setBackgroundDrawable(new BitmapDrawable());
        // Displaying the popup at the press position
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, p.x + OFFSET_X, p.y + OFFSET_Y);

        Button grid = (Button) layout.findViewById(R.id.grid_btn);
        grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RootScreenActivity)getActivity()).ShowNews(true);
                popup.dismiss();
            }
        });
        Button list = (Button) layout.findViewById(R.id.list_btn);
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RootScreenActivity)getActivity()).ShowNews(false);
                popup.dismiss();
            }
        });


    }


    /**
     * Stores the flag so that onCreateView applies it if the view does not exist yet. If the view
     * exists, the button's visibility changes at once.
     */
    public void hideStyleButton(boolean flag) {
        hide_style_button = flag ;
        if (view_style_popup != null) {

            if (flag) {
                view_style_popup.setVisibility(View.GONE);
            } else {
                view_style_popup.setVisibility(View.VISIBLE);
            }
        }
    }
}
