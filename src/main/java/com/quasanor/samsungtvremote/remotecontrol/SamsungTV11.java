/*
 * Builds a remote-control screen: it inflates the layout, looks up the platform's consumer IR
 * service and attaches one ClickListener to each of 24 buttons. Every listener receives the same
 * root view, context, IR manager, host activity and LgActivity flag, plus its own view id, the
 * number 42000 and a text list of numbers. Before that, RepeatedCode is handed the view so its
 * feedback buttons can record or drop this fragment by name.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quasanor.samsungtvremote.data.PetDbHelper;

public class SamsungTV11 extends Fragment {

    /**
     * Root of the inflated layout; it is returned to the framework and also held by RepeatedCode
     * and by every ClickListener.
     */
    View view;
    /**
     * Looked up once per onCreateView and shared by all listeners built in that call.
     */
    private ConsumerIrManager irManager;
    String activityName;
    /**
     * Alias of this fragment given to RepeatedCode, which derives the stored name from its class
     * name and toString() text.
     */
    Fragment fragment=this;
    Cursor cursor;
    Context mContext;
    int x=0;
    private PetDbHelper mDbHelper;
    SQLiteDatabase db;
    String first;
    private ViewPager viewPager;
    /**
     * Stays false for any host other than LgActivity; each listener receives the value at
     * construction, so a later change to this field does not reach listeners already built.
     */
    Boolean onLgActivity=false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it; the layout must define every id looked up below plus working, notworking
        // and text1, or findViewById returns null and the call on it throws.
        view = inflater.inflate(R.layout.fragment_bosetvremote, container, false);

        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        // The application context is used so that listeners do not hold the activity through
        // mContext. The activity itself is still passed separately.
        mContext = this.getActivity().getBaseContext().getApplicationContext();
        // For example, a host of class LgActivity yields "LgActivity", which sets the flag below,
        // while a TempleteActivity host makes RepeatedCode hide the feedback buttons.
        activityName=getActivity().getClass().getSimpleName();
        final FragmentActivity activity=getActivity();
        // setUpFeedbackButtons only hides views and attaches listeners, so no database work
        // happens until a feedback button is tapped.
        RepeatedCode r=new RepeatedCode(view,activityName, fragment,activity);
        r.setUpFeedbackButtons();
        // onLgActivity is read only when the listeners are built below, so it has to be set before
        // them.
        if(activityName.equals("LgActivity"))
        {
            // Only an exact, case-sensitive match of the simple class name sets the flag; a
            // subclass of LgActivity has its own simple name and leaves it false.
            onLgActivity=true;
        }

        // Every button gets its own listener with the view id, 42000, a comma-separated list of
        // durations, the IR manager, the host activity and onLgActivity. Each list alternates values
        // and ends with one long trailing value.
        view.findViewById(R.id.one).setOnClickListener(
                new ClickListener(view, mContext,R.id.one,42000,"2208, 529, 575, 506, 575, 506, 575, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 25346", irManager,activity,onLgActivity)
        );
        // Power and one are the only lists opening with 2208, 529; every other button opens with
        // 2231, 506.
        view.findViewById(R.id.Power).setOnClickListener(
                new ClickListener(view, mContext, R.id.Power, 42000, "2208, 529, 1127, 506, 575, 506, 1104, 529, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 23690", irManager,activity,onLgActivity)
        );
        // Only the id and the number list change between listeners; the 42000 and the shared
        // objects are the same, so adding a button needs just its id and its list.
        view.findViewById(R.id.settings).setOnClickListener(
                new ClickListener(view, mContext, R.id.settings, 42000, "2231, 506, 575, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24242", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Channel_Up).setOnClickListener(
                new ClickListener(view, mContext, R.id.Channel_Up, 42000, "2231, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24794", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.nine).setOnClickListener(
                new ClickListener(view, mContext, R.id.nine, 42000, "2231, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24794", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.five).setOnClickListener(
                new ClickListener(view, mContext, R.id.five, 42000, "2231, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24794", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Mute).setOnClickListener(
                new ClickListener(view, mContext, R.id.Mute, 42000, "2231, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24242", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Navigate_Left).setOnClickListener(
                new ClickListener(view, mContext, R.id.Navigate_Left, 42000, "2231, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 1127, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 23690", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Navigate_Up).setOnClickListener(
                new ClickListener(view, mContext, R.id.Navigate_Up, 42000, "2231, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 1127, 506, 1127, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 23138", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.three).setOnClickListener(
                new ClickListener(view, mContext, R.id.three, 42000, "2231, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24794", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Volume_Up).setOnClickListener(
                new ClickListener(view, mContext, R.id.Volume_Up, 42000, "2231, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24242", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.seven).setOnClickListener(
                new ClickListener(view, mContext, R.id.seven, 42000, "2231, 506, 575, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24242", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.two).setOnClickListener(
                new ClickListener(view, mContext, R.id.two, 42000, "2231, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24794", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Channel_Down).setOnClickListener(
                new ClickListener(view, mContext, R.id.Channel_Down, 42000, "2231, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24242", irManager,activity,onLgActivity)
        );
        // The digit buttons are wired out of numeric order; each setOnClickListener call replaces
        // any earlier listener on that id, so wiring the same id twice keeps only the later one.
        view.findViewById(R.id.zero).setOnClickListener(
                new ClickListener(view, mContext, R.id.zero, 42000, "2231, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24242", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.six).setOnClickListener(
                new ClickListener(view, mContext, R.id.six, 42000, "2231, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24242", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Source).setOnClickListener(
                new ClickListener(view, mContext, R.id.Source, 42000, "2231, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 23690", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Navigate_Down).setOnClickListener(
                new ClickListener(view, mContext, R.id.Navigate_Down, 42000, "2231, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 1127, 506, 1127, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 22586", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.four).setOnClickListener(
                new ClickListener(view, mContext, R.id.four, 42000, "2231, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 24242", irManager,activity,onLgActivity)
        );
        // Enter's list is the only one with 32 values; each of the other 23 lists has 26, so the
        // lists do not share one length.
        view.findViewById(R.id.Enter).setOnClickListener(
                new ClickListener(view, mContext, R.id.Enter, 42000, "2231, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 1127, 506, 1127, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 18170", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Volume_Down).setOnClickListener(
                new ClickListener(view, mContext, R.id.Volume_Down, 42000, "2231, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 23690", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Navigate_Right).setOnClickListener(
                new ClickListener(view, mContext, R.id.Navigate_Right, 42000, "2231, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 1127, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 23138", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.Last).setOnClickListener(
                new ClickListener(view, mContext, R.id.Last, 42000, "2231, 506, 1127, 506, 1127, 506, 575, 506, 1127, 506, 1127, 506, 1127, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 22586", irManager,activity,onLgActivity)
        );
        view.findViewById(R.id.eight).setOnClickListener(
                new ClickListener(view, mContext, R.id.eight, 42000, "2231, 506, 1127, 506, 1127, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 23690", irManager,activity,onLgActivity)
        );
        // The returned view is the object RepeatedCode and the listeners keep; a later
        // onCreateView call inflates a fresh view and builds a new RepeatedCode and new listeners
        // for it.
        return view;
    }
}
