/*
 * Builds a remote-control screen as a fragment, and all the work happens in onCreateView. The
 * method inflates one layout and looks up the IR manager and the application context once. It sets
 * up the feedback buttons through RepeatedCode, then turns the host activity's class name into the
 * onLgActivity flag. Last, it gives each of twenty-two buttons its own ClickListener, which
 * carries a fixed number, a fixed comma-separated string and the shared objects. The order
 * matters: inflate first, then the services and the flag, then the listeners, because every
 * listener takes the flag's value at the moment it is built.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quasanor.samsungtvremote.data.PetDbHelper;

/**
 * Needs a host activity that is attached when the view is created, since onCreateView calls
 * getActivity() several times without a null check.
 */
public class SamsungTV9 extends Fragment {
    /**
     * Holds the inflated layout, and every findViewById below searches this view, not the
     * activity.
     */
    View view;
    /**
     * Holds the fragment itself so that it can be handed to RepeatedCode inside onCreateView.
     */
    Fragment fragment = this;
    String first;
    int x = 0;
    /**
     * Set in onCreateView to the application context taken through the activity, and this context
     * is the one passed to each listener; the activity itself is passed separately.
     */
    Context context;
    /**
     * Simple class name of the host activity. It is compared by exact string to "LgActivity", so
     * renaming that class would stop onLgActivity from being set.
     */
    String activityName;
    /**
     * A boxed Boolean that starts as false, so it is never null when handed to the listeners. It
     * only turns true inside onCreateView.
     */
    Boolean onLgActivity=false;
    Cursor cursor;
    SQLiteDatabase db;
    private PetDbHelper mDbHelper;
    /**
     * Fetched once per onCreateView and shared by all listeners.
     */
    private ConsumerIrManager irManager;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.fragment_bosetvremote, container, false);
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        context = getActivity().getBaseContext().getApplicationContext();
        activityName = getActivity().getClass().getSimpleName();
        FragmentActivity act= getActivity();
        // RepeatedCode receives the freshly inflated view, so this call must follow the inflate;
        // it runs once for each created view.
        RepeatedCode repeatedCode = new RepeatedCode(view,activityName,fragment,act);
        repeatedCode.setUpFeedbackButtons();
       // This must run before the listeners below are built, because each one receives the value
       // of onLgActivity at construction. Changing it later has no effect on them.
       if (activityName.equals("LgActivity")){
           onLgActivity=true;
       }
        // Each button line looks up its id in the inflated layout and attaches a new
        // ClickListener. The listener gets that same id again, a number, a string of
        // comma-separated integers, the shared IR manager, the activity and the flag. If an id is
        // missing from fragment_bosetvremote, findViewById returns null and setOnClickListener
        // throws a NullPointerException, so the layout and these lines must change together.
        view.findViewById(R.id.Enter).setOnClickListener(new ClickListener(view, context, R.id.Enter, 38000, "8320, 4108, 520, 494, 520, 1508, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 520, 3978, 494, 520, 494, 520, 1508, 1508, 1508, 494, 520, 494, 520, 494, 520, 520, 24102, 4108, 520, 494, 520, 1508, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 520, 494, 520, 494, 520, 1508, 1508, 1508, 494, 520, 494, 520, 494, 520, 520, 22906, 4108, 520, 494, 520, 1508, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 520, 494, 520, 494, 520, 1508, 1508, 1508, 494, 520, 494, 520, 494, 520, 520, 24076, 4108, 520, 494, 520, 1508, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 520, 494, 520, 494, 520, 1508, 1508, 1508, 494, 520, 494, 520, 494, 520, 520, 23686, 4108, 520, 494, 520, 1508, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 520, 494, 520, 494, 520, 1508, 1508, 1508, 494, 520, 494, 520, 494, 520, 520, 24076, 4108, 520, 494, 520, 1508, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 494, 520, 520, 494, 520, 494, 520, 1508, 1508, 1508, 494, 520, 494, 520, 494, 520, 520, 99112", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 38000, "8684, 4342, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1612, 572, 572, 494, 572, 572, 572, 572, 494, 572, 494, 572, 494, 494, 494, 494, 572, 494, 572, 494, 572, 572, 572, 494, 40768, 8840, 2184, 572, 98306", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 38000, "8892, 4368, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1612, 572, 572, 494, 572, 572, 572, 572, 572, 572, 494, 494, 494, 494, 494, 494, 494, 494, 572, 572, 572, 572, 572, 572, 40950, 8892, 2210, 572, 95134, 8892, 2184, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 38000, "8892, 4368, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 494, 494, 572, 494, 494, 494, 494, 494, 572, 572, 494, 572, 572, 572, 572, 572, 572, 40950, 8788, 2184, 572, 95134, 8892, 2158, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1612, 572, 572, 494, 572, 572, 572, 494, 572, 572, 494, 494, 494, 494, 494, 572, 494, 494, 572, 572, 572, 572, 572, 572, 40950, 8892, 2210, 572, 95134, 8892, 2184, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1612, 572, 572, 494, 572, 572, 572, 494, 572, 572, 494, 572, 494, 494, 494, 572, 494, 494, 572, 494, 572, 572, 572, 572, 40950, 8892, 2184, 572, 95134, 8892, 2184, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1612, 572, 572, 494, 572, 572, 572, 572, 572, 494, 494, 494, 494, 494, 494, 494, 494, 572, 572, 572, 572, 572, 572, 572, 41028, 8892, 2184, 572, 95160, 8892, 2210, 572, 95134, 8892, 2210, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 494, 494, 572, 494, 572, 494, 494, 494, 572, 572, 494, 572, 494, 572, 572, 572, 572, 41912, 8814, 2184, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 494, 572, 494, 494, 494, 494, 494, 494, 572, 494, 572, 572, 572, 572, 572, 572, 520, 41028, 8892, 2210, 572, 95134, 8892, 2184, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 494, 572, 494, 572, 494, 494, 494, 494, 572, 494, 572, 494, 572, 572, 572, 572, 572, 42016, 8892, 2184, 572, 95134, 8892, 2184, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 494, 572, 572, 494, 572, 494, 494, 494, 572, 494, 494, 572, 494, 572, 572, 572, 572, 40976, 8892, 2158, 572, 94978, 8892, 2158, 572, 94978, 8788, 2184, 572, 98800", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 572, 494, 494, 494, 494, 494, 494, 494, 494, 572, 572, 572, 572, 572, 572, 572, 572, 41028, 8892, 2158, 572, 94978, 8892, 2158, 572, 94978, 8892, 2158, 572, 98800", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 572, 494, 494, 572, 494, 494, 494, 494, 494, 572, 572, 494, 572, 572, 572, 572, 572, 40924, 8892, 2210, 572, 95134, 8892, 2158, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 38000, "8892, 4394, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 572, 494, 572, 494, 572, 494, 494, 494, 494, 572, 494, 572, 494, 572, 572, 572, 572, 42016, 8814, 2184, 572, 95134, 8892, 2184, 572, 95134, 8892, 2184, 572, 98956", irManager, getActivity(), onLgActivity));
        // When copying a line for a new button, change the id in both places on the line;
        // otherwise the listener would be handed a different id from the view it is attached to.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 38000, "8892, 4394, 572, 520, 520, 520, 520, 520, 520, 520, 520, 520, 572, 1612, 572, 572, 520, 572, 572, 572, 520, 520, 520, 520, 520, 520, 520, 520, 572, 572, 572, 572, 572, 572, 572, 572, 572, 41314, 8892, 2158, 572, 94978, 8892, 2184, 572, 94978, 8892, 2158, 572, 98800", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 38000, "8892, 4394, 572, 520, 520, 520, 520, 520, 520, 520, 520, 520, 572, 1612, 572, 572, 520, 572, 572, 572, 520, 520, 520, 572, 520, 520, 520, 520, 572, 572, 572, 520, 572, 572, 572, 572, 572, 40898, 8892, 2184, 572, 94978, 8892, 2158, 572, 98800", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 38000, "8892, 4394, 572, 520, 520, 520, 520, 520, 520, 520, 520, 520, 572, 1612, 572, 572, 520, 572, 572, 572, 572, 520, 520, 572, 572, 520, 520, 520, 520, 572, 572, 520, 520, 572, 572, 572, 572, 41054, 8892, 2184, 572, 95134, 8892, 2158, 572, 95134, 8892, 2210, 572, 98956", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.settings).setOnClickListener(new ClickListener(view, context, R.id.settings, 38000, "8892, 4394, 572, 520, 520, 520, 520, 520, 520, 520, 520, 520, 572, 1612, 572, 572, 520, 572, 572, 572, 572, 520, 572, 572, 572, 520, 520, 520, 520, 572, 520, 520, 520, 572, 572, 572, 572, 41626, 8840, 2158, 572, 94978, 8840, 2158, 572, 98800", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 38000, "8892, 4394, 572, 520, 520, 520, 520, 520, 520, 520, 520, 520, 572, 1638, 572, 572, 520, 572, 572, 572, 520, 520, 572, 520, 572, 520, 520, 520, 572, 572, 520, 572, 520, 572, 572, 572, 572, 40976, 8892, 2158, 572, 94978, 8892, 2184, 572, 94978, 8892, 2158, 572, 98800", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 38000, "8892, 4420, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 546, 1638, 546, 546, 494, 546, 546, 546, 546, 494, 546, 494, 494, 494, 494, 494, 494, 546, 494, 546, 546, 546, 546, 546, 572, 41080, 8892, 2184, 572, 95446, 8892, 2158, 572, 99268", irManager, getActivity(), onLgActivity));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 38000, "8892, 4420, 572, 494, 494, 494, 494, 494, 494, 494, 494, 494, 572, 1638, 572, 572, 494, 572, 572, 572, 572, 572, 494, 494, 572, 494, 494, 494, 494, 494, 572, 572, 494, 572, 572, 572, 572, 42094, 8788, 2184, 572, 95446, 8866, 2210, 572, 95446, 8892, 2158, 572, 99268", irManager, getActivity(), onLgActivity));
        // This button differs from all the others: it passes 40000 rather than 38000 and a much
        // shorter string, and the listener receives both exactly as written here.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 40000, "225, 800, 325, 550, 500, 550, 550, 1825, 375, 1825, 550, 500, 550, 1650, 550, 1675, 550, 1650, 550, 41475, 8475, 2200, 550, 100000", irManager, getActivity(), onLgActivity));

        // A new view and a new set of listeners is built each time onCreateView runs, so the flag
        // and services are read again whenever the view is recreated.
        return view;
    }
}
