/*
 * Shows one remote-control screen as a Fragment and wires seven of its buttons to IR codes.
 * onCreateView inflates the layout, gets the consumer IR service from the host activity, and lets
 * RepeatedCode set up the feedback buttons. It then attaches one ClickListener per button. Each
 * listener gets the same fixed number, that button's own comma-separated timing string, the IR
 * manager, the host activity and a flag set when the host's simple class name is "LgActivity". The
 * fragment keeps no state between calls apart from the fields that onCreateView fills.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quasanor.samsungtvremote.data.PetDbHelper;

/**
 * Several fields are set only inside onCreateView, so they are null until the view has been
 * created.
 */
public class SamsungTV20 extends Fragment {
    Fragment fragment;

    private ConsumerIrManager irManager;
    View view;
    Cursor cursor;
    String activityName;
    Context context;
    String first;
    private PetDbHelper mDbHelper;
    private ViewPager viewPager;
    public SamsungTV20() {
        // Holds a reference to itself so that onCreateView can pass this fragment to RepeatedCode
        // through a field.
        fragment = this;
    }

    Boolean onLgActivity = false;
    SQLiteDatabase db;
    int x  = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself; passing true would attach it a second time.
        view = inflater.inflate(R.layout.fragment_bosetvremote, container, false);
        // getActivity() is non-null here because onCreateView runs while the fragment is attached,
        // and the next three lines rely on the same fact.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The listeners get the application context rather than the activity, so this context does
        // not tie them to the activity's lifetime, although the activity is also passed to them
        // separately.
        context = getActivity().getBaseContext().getApplicationContext();
        // The simple class name is compared as a plain string below, so renaming the host activity
        // class silently changes which value the flag takes.
        activityName = getActivity().getClass().getSimpleName();
        FragmentActivity callingActivity = getActivity();
        // Receives the inflated view, the host's class name, this fragment and the activity, so it
        // can reach the same views this method wires up.
        RepeatedCode repeatedCode = new RepeatedCode(view,activityName, fragment,callingActivity);
        repeatedCode.setUpFeedbackButtons();


        // Must run before the listeners below are built. Each one receives the Boolean value at
        // construction, so a later change to onLgActivity never reaches them.
        if (activityName.equals("LgActivity")) { onLgActivity = true; }
         // Every button follows this same pattern: the view id is passed both to find the view and
         // to the listener, so the two arguments must name the same button or the listener will be
         // built for a different one.
         view.findViewById(R.id.Navigate_Up).setOnClickListener(
                 new ClickListener(view,context,R.id.Navigate_Up,38400,
                         "8970, 4446, 598, 1612, 598, 1612, 572, 520, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 520, 572, 520, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 1612, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 1612, 598, 1612, 598, 1612, 598, 494, 598, 44538"
                         ,irManager,callingActivity,onLgActivity));
        view.findViewById(R.id.settings).setOnClickListener(
                new ClickListener(view,context,R.id.settings,38400,
                        "8970, 4446, 598, 1612, 598, 1612, 572, 520, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 520, 572, 520, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 1612, 598, 1612, 572, 520, 572, 520, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 1612, 598, 1612, 598, 1612, 598, 44512"
                        ,irManager, callingActivity,onLgActivity));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(
                new ClickListener(view,context,R.id.Navigate_Left,38400,
                        "8970, 4446, 598, 1612, 598, 1612, 572, 520, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 520, 572, 520, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 1612, 598, 1586, 598, 1612, 598, 494, 598, 494, 598, 520, 572, 1612, 598, 494, 598, 494, 598, 494, 598, 520, 572, 1612, 598, 1612, 598, 1612, 598, 44512"
                        ,irManager, callingActivity,onLgActivity));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(
                new ClickListener(view,context,R.id.Navigate_Down,38400,
                        "8970, 4446, 598, 1612, 598, 1612, 572, 520, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 520, 572, 520, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 494, 598, 1612, 598, 1586, 598, 520, 572, 520, 572, 520, 598, 1586, 598, 520, 572, 1612, 598, 494, 598, 494, 598, 1612, 598, 1612, 598, 1612, 598, 494, 598, 44512"
                        ,irManager,callingActivity,onLgActivity));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(
                new ClickListener(view,context,R.id.Navigate_Right,38400,
                        "8970, 4446, 598, 1612, 598, 1612, 572, 520, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 520, 572, 520, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 494, 598, 1612, 598, 1586, 598, 1612, 598, 494, 598, 494, 598, 494, 598, 520, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 1612, 598, 1612, 598, 1612, 598, 44512"
                        ,irManager,callingActivity,onLgActivity));
        view.findViewById(R.id.Exit).setOnClickListener(
                new ClickListener(view,context,R.id.Exit,38400,
                        "8970, 4446, 598, 1612, 598, 1612, 572, 520, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 520, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 494, 598, 494, 598, 1612, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 494, 598, 1612, 598, 1586, 598, 520, 572, 1612, 598, 1612, 598, 1612, 598, 44512"
                        ,irManager,callingActivity,onLgActivity));
        // The Power string differs from the others only in its middle values, so edits to shared
        // leading or trailing values must be repeated in every string.
        view.findViewById(R.id.Power).setOnClickListener(
                new ClickListener(view,context,R.id.Power,38400,
                        "8970, 4446, 598, 1612, 598, 1612, 598, 494, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 572, 520, 572, 520, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 520, 598, 494, 572, 520, 598, 1586, 598, 1612, 598, 1612, 598, 1612, 598, 1612, 572, 1612, 598, 1612, 598, 1612, 598, 44512"
                        ,irManager, callingActivity,onLgActivity));
        // Unlike the other six strings, this one starts with 8996, 4420 instead of 8970, 4446, so
        // copying the start of another string here would change this button's code.
        view.findViewById(R.id.Enter).setOnClickListener(
                new ClickListener(view,context,R.id.Enter,38400,
                        "8996, 4420, 598, 1612, 598, 1612, 572, 520, 598, 494, 598, 1612, 572, 1612, 598, 494, 598, 494, 598, 520, 598, 494, 572, 520, 598, 494, 598, 494, 598, 494, 598, 494, 598, 494, 598, 1612, 598, 1612, 572, 1612, 598, 1612, 598, 494, 598, 494, 598, 494, 598, 494, 598, 520, 572, 520, 572, 520, 598, 494, 598, 1612, 598, 1586, 598, 1612, 598, 1612, 598, 44512"
                        ,irManager,callingActivity,onLgActivity));


        // The caller receives the view with all seven listeners already attached.
        return view;
    }

}
