/*
 * Builds a remote-control screen as an Android Fragment. onCreateView inflates one layout and
 * collects the infrared service, the application context and the host activity's class name. It
 * hands the view to RepeatedCode for its shared buttons, then attaches one ClickListener per
 * remote button. Each listener gets its button id, a shared number and its own comma-separated
 * list of integers, so all per-button data sits in those constructor calls. The onLgActivity flag
 * is set from the host activity's name before the listeners are built, and each of them receives
 * it.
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
 * Apart from fragment, which is set when the object is constructed, the fields are assigned only
 * inside onCreateView. Until the view has been created they hold null, zero or false.
 */
public class SamsungTV8 extends Fragment {
    /**
     * Refers to this same fragment instance and is handed to RepeatedCode along with the inflated
     * view.
     */
    Fragment fragment= this;
    int x=0;
    private ViewPager viewPager;
    String activityName;
    Cursor cursor;
    String first;
    SQLiteDatabase db;
    /**
     * Boxed and starting at false. Boolean is immutable, so each ClickListener keeps the value it
     * was given at construction, and a later change to this field would not reach listeners that
     * already exist.
     */
    Boolean onLgActivity =false;
    private PetDbHelper mDbHelper;
    /**
     * Fetched once per onCreateView, and the same instance goes to every listener, so all buttons
     * share one service handle.
     */
    private ConsumerIrManager irManager;
    View view;
    /**
     * Holds the application context rather than the activity, so listeners that keep this
     * reference do not hold the activity through it. The activity itself is still passed to them
     * separately.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment manager, not inflate, adds the view to
        // container. Passing container still lets the layout's root take its layout parameters
        // from it.
        view=inflater.inflate(R.layout.fragment_bosetvremote, container, false);
        irManager= (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        context= getActivity().getBaseContext().getApplicationContext();
        // getSimpleName drops the package, so only the bare class name is compared and passed on.
        // Two host classes with the same simple name in different packages would look the same
        // here.
        activityName= getActivity().getClass().getSimpleName();
        // Kept in a local so the same activity object is passed to RepeatedCode and to every
        // listener.
        FragmentActivity activity= getActivity();
        // RepeatedCode gets the inflated view before any listener below is attached. The listeners
        // set in this method are registered after setUpFeedbackButtons() returns, so if
        // RepeatedCode sets a listener on one of these same ids, the one set here is the one that
        // stays.
        RepeatedCode repeatedCode = new RepeatedCode(view, activityName, fragment, activity);
        repeatedCode.setUpFeedbackButtons();
        // onLgActivity is decided here, after RepeatedCode has already been built and
        // setUpFeedbackButtons() has run. Only the ClickListeners created below receive the value.
        // The check is a case-sensitive match on the host activity's simple class name, so
        // renaming that class silently leaves onLgActivity false.
        if (activityName.equals("LgActivity")) {
            onLgActivity =true;
        }
        // Every button gets its own ClickListener holding its view id, the same number 38461, a
        // comma-separated string of integers, the IR manager, the host activity and onLgActivity.
        // Only the string differs between buttons, and it must stay in this comma-and-space format
        // for whatever ClickListener parses.
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context,R.id.Volume_Down,38461,"858, 884, 884, 910, 1768, 910, 884, 910, 858, 910, 884, 910, 858, 910, 884, 1820, 1768, 884, 884, 910, 884, 1820, 884, 92014",irManager, activity,onLgActivity));
        // The same R.id is used both in findViewById and as ClickListener's third argument. When
        // adding or copying a button, change both together so the listener is told the id of the
        // view it is attached to.
        view.findViewById(R.id.Enter).setOnClickListener(new ClickListener(view, context,R.id.Enter,38461,"1742, 1794, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 1794, 1768, 1794, 884, 884, 884, 910, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.settings).setOnClickListener(new ClickListener(view, context,R.id.settings,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 1820, 858, 910, 884, 910, 1742, 1794, 884, 910, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context,R.id.five,38461,"858, 910, 884, 936, 1768, 910, 858, 936, 858, 936, 884, 936, 832, 936, 884, 936, 858, 936, 858, 1820, 1768, 1820, 858, 92014",irManager, activity,onLgActivity));
        // The lists differ in length: this one has 20 entries and Volume_Down's above has 24. Code
        // that reads these values cannot assume a fixed count.
        view.findViewById(R.id.Green).setOnClickListener(new ClickListener(view, context,R.id.Green,38461,"1742, 1820, 1768, 884, 884, 910, 884, 884, 884, 910, 858, 1846, 1742, 1846, 858, 910, 1768, 884, 884, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context,R.id.two,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 910, 858, 910, 884, 884, 884, 1794, 1768, 92924",irManager, activity,onLgActivity));
        // This list and Navigate_Down's below match for their first 19 entries and first differ at
        // the 20th (884 versus 1794). An edit to a single entry is enough to make two buttons'
        // strings collide, and nothing here checks for that.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context,R.id.Navigate_Up,38461,"1742, 1794, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 1794, 1768, 910, 858, 910, 884, 884, 884, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context,R.id.eight,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 910, 858, 1846, 1742, 910, 884, 884, 884, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.Red).setOnClickListener(new ClickListener(view, context,R.id.Red,38461,"1742, 1794, 1768, 884, 884, 910, 884, 884, 884, 910, 858, 1820, 1742, 1820, 1742, 1820, 858, 910, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context,R.id.six,38461,"858, 910, 858, 936, 1768, 910, 858, 936, 832, 936, 858, 936, 832, 936, 858, 936, 832, 936, 858, 1820, 858, 910, 1768, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.Exit).setOnClickListener(new ClickListener(view, context,R.id.Exit,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 1820, 858, 910, 884, 910, 1742, 910, 884, 1794, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context,R.id.Channel_Up,38461,"858, 910, 884, 910, 1768, 910, 884, 936, 858, 910, 884, 936, 858, 1846, 1742, 936, 884, 910, 884, 910, 884, 910, 884, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.Source).setOnClickListener(new ClickListener(view, context,R.id.Source,38461,"858, 884, 884, 910, 1768, 884, 884, 1820, 1768, 1820, 1768, 910, 858, 1846, 858, 910, 1768, 884, 884, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context,R.id.seven,38461,"858, 910, 884, 936, 1768, 910, 884, 936, 858, 936, 884, 936, 858, 936, 884, 936, 858, 936, 884, 1820, 884, 910, 884, 936, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context,R.id.four,38461,"858, 910, 884, 936, 1768, 910, 858, 936, 832, 936, 858, 936, 858, 936, 858, 936, 832, 936, 884, 1820, 1768, 910, 884, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context,R.id.three,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 910, 858, 910, 884, 884, 884, 1794, 884, 910, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Yellow).setOnClickListener(new ClickListener(view, context,R.id.Yellow,38461,"1742, 1794, 1768, 884, 884, 910, 884, 884, 884, 910, 858, 1820, 1742, 1820, 858, 910, 1768, 1794, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context,R.id.Power,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 884, 884, 884, 910, 858, 910, 884, 910, 858, 1820, 858, 910, 1768, 884, 884, 92924",irManager, activity,onLgActivity));
        // This list has 26 entries. In every button's list the final entry is either 92014 or
        // 92924, far above all earlier entries, which top out at 1846.
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context,R.id.one,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 910, 858, 910, 884, 884, 884, 910, 884, 1794, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context,R.id.Volume_Up,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 1794, 1768, 884, 884, 910, 884, 884, 884, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context,R.id.Navigate_Down,38461,"1742, 1794, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 1794, 1768, 910, 858, 910, 884, 1794, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Source).setOnClickListener(new ClickListener(view, context,R.id.Source,38461,"1742, 1794, 1768, 884, 884, 910, 884, 1794, 884, 884, 884, 910, 884, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context,R.id.zero,38461,"858, 910, 858, 936, 1742, 910, 858, 936, 832, 936, 858, 936, 832, 936, 858, 936, 832, 936, 858, 910, 858, 936, 858, 910, 858, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context,R.id.nine,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 910, 858, 1820, 1742, 910, 884, 1794, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context,R.id.Channel_Down,38461,"858, 884, 884, 936, 1768, 910, 884, 936, 858, 936, 884, 936, 858, 1846, 1742, 936, 884, 910, 884, 936, 884, 1820, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context,R.id.Mute,38461,"858, 910, 884, 936, 1768, 910, 884, 936, 858, 936, 884, 936, 858, 936, 884, 936, 858, 1846, 858, 936, 1768, 1820, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Blue).setOnClickListener(new ClickListener(view, context,R.id.Blue,38461,"1742, 1794, 1768, 884, 884, 910, 884, 884, 884, 910, 858, 1820, 1742, 1820, 858, 910, 884, 910, 1742, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context,R.id.Navigate_Left,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 1794, 1768, 1794, 1768, 1794, 884, 92014",irManager, activity,onLgActivity));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context,R.id.Navigate_Right,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 1794, 1768, 1794, 884, 884, 1768, 92924",irManager, activity,onLgActivity));
        view.findViewById(R.id.Info).setOnClickListener(new ClickListener(view, context,R.id.Info,38461,"858, 884, 884, 910, 1768, 884, 884, 910, 858, 910, 884, 910, 858, 910, 884, 1794, 1768, 884, 884, 1794, 1768, 92924",irManager, activity,onLgActivity));
        // This is the last listener registered here. A button in the layout that is not listed in
        // this method and not handled by RepeatedCode is left without a click listener from this
        // fragment.
        view.findViewById(R.id.Last).setOnClickListener(new ClickListener(view, context,R.id.Last,38461,"858, 884, 884, 936, 1768, 910, 884, 936, 858, 936, 884, 936, 858, 1846, 1742, 936, 884, 910, 884, 1820, 1768, 92924",irManager, activity,onLgActivity));

        // The returned view becomes this fragment's root. The same object is also kept in the view
        // field and was passed to every listener.
        return view;
    }
}
