/*
 * Builds a remote-control screen as a fragment: onCreateView inflates the layout, gets the
 * device's ConsumerIrManager, has RepeatedCode set up the feedback buttons, and then gives each of
 * eighteen buttons its own ClickListener. Every listener gets the same view, application context,
 * IR manager, host activity and LG flag. It also gets its button's id, the number 38400 and a
 * fixed comma-separated string of numbers. The flag comes from the host activity's class name and
 * must be settled before any listener is built, so the steps in onCreateView have to stay in this
 * order.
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
 * Holds no logic beyond onCreateView, so every button's behaviour is fixed by the arguments given
 * to its ClickListener.
 */
public class SamsungTV18 extends Fragment {
    View view;
    /**
     * A reference to the fragment itself, kept so it can be handed to RepeatedCode alongside the
     * activity.
     */
    Fragment fragment = this;
    String activityName;

    Context context;
    int x = 0;
    /**
     * A boxed Boolean that starts false, so any host activity other than the exact LgActivity name
     * leaves it false.
     */
    Boolean onLgActivity = false;
    private ViewPager viewPager;
    private ConsumerIrManager irManager;

    private PetDbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    String first;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, and attaching it here as well would fail.
        view = inflater.inflate(R.layout.fragment_bosetvremote, container, false);

        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached. No null check is made on the result of getSystemService, so the listeners
        // receive whatever it returned.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The application context is taken here, while the activity itself is passed to the
        // listeners as a separate argument.
        context = getActivity().getBaseContext().getApplicationContext();
        // This is a plain string match on the host activity's simple class name, so renaming
        // LgActivity silently leaves onLgActivity false for every button.
        activityName = getActivity().getClass().getSimpleName();
        // The activity is read once into a local, so RepeatedCode and every ClickListener receive
        // the same instance.
        FragmentActivity activity = getActivity();
        // RepeatedCode receives the host class name, the fragment and the activity, so it can act
        // differently per host screen without this class knowing how.
        RepeatedCode repeatedCode = new RepeatedCode(view, activityName, fragment, activity);
        repeatedCode.setUpFeedbackButtons();

        // onLgActivity must be set before the listeners are built, because each ClickListener
        // receives the Boolean value at construction and a later assignment to the field would not
        // reach it.
        if (activityName.equals("LgActivity")) {
            // The match is exact and case-sensitive: "LgActivity" sets the flag, but "LGActivity"
            // or a subclass with another simple name does not.
            onLgActivity = true;
        }
        // The layout must contain every id used below, because findViewById returns null for a
        // missing id and the setOnClickListener call would then throw. The constructor takes, in
        // order: view, context, button id, 38400, the number string, IR manager, activity and
        // flag.
        view.findViewById(R.id.Power).setOnClickListener
                (new ClickListener(view, context, R.id.Power, 38400, "858, 780, 1690, 780, 858, 806, 858, 780, 858, 806, 858, 780, 858, 806, 858, 780, 858, 1638, 858, 806, 1664, 806, 858, 84110, 858, 780, 858, 806, 1664, 806, 858, 780, 858, 806, 858, 780, 858, 806, 858, 780, 858, 1638, 858, 806, 1664, 806, 858, 84110",
                        irManager, activity, onLgActivity));

        // The number string is passed as one literal and is only parsed inside ClickListener, so
        // any edit must keep the comma-and-space separated form intact.
        view.findViewById(R.id.Source).setOnClickListener
                (new ClickListener(view, context, R.id.Source, 38400, "858, 780, 1690, 780, 858, 806, 858, 780, 858, 806, 858, 780, 858, 1638, 858, 806, 858, 780, 1690, 806, 832, 806, 858, 84110, 858, 780, 858, 806, 1664, 806, 858, 780, 858, 806, 858, 780, 858, 1638, 858, 806, 858, 780, 1690, 806, 832, 806, 858, 84110",
                        irManager, activity, onLgActivity));

        // The digit buttons are wired one by one rather than in a loop, so each id is paired with
        // its own literal and a mismatch will not be caught at compile time.
        view.findViewById(R.id.zero).setOnClickListener
                (new ClickListener(view, context, R.id.zero, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 780, 858, 806, 858, 780, 858, 84110, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 780, 858, 806, 858, 780, 858, 84110",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.one).setOnClickListener
                (new ClickListener(view, context, R.id.one, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 780, 858, 806, 858, 1638, 858, 83252, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 780, 858, 806, 858, 1638, 858, 83252",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.three).setOnClickListener
                (new ClickListener(view, context, R.id.three, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 780, 858, 1664, 832, 806, 858, 83252, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 780, 858, 1664, 832, 806, 858, 83252",
                        irManager, activity, onLgActivity));

        // The order of registration has no effect, since each listener is bound only to the view
        // whose id it is given; here two comes after three.
        view.findViewById(R.id.two).setOnClickListener
                (new ClickListener(view, context, R.id.two, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 780, 858, 1664, 1664, 84110, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 780, 858, 1664, 1664, 84110",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.seven).setOnClickListener
                (new ClickListener(view, context, R.id.seven, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 858, 806, 832, 806, 858, 83252, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 858, 806, 832, 806, 858, 83252",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.six).setOnClickListener
                (new ClickListener(view, context, R.id.six, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 858, 806, 1664, 84110, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 858, 806, 1664, 84110",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.four).setOnClickListener
                (new ClickListener(view, context, R.id.four, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 1690, 780, 858, 84110, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 1690, 780, 858, 84110",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.five).setOnClickListener
                (new ClickListener(view, context, R.id.five, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 1690, 1638, 858, 83252, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 1690, 1638, 858, 83252",
                        irManager, activity, onLgActivity));

        // Mute follows the same pattern as the digits. Only the id and the string change, and the
        // carrier argument stays 38400.
        view.findViewById(R.id.Mute).setOnClickListener
                (new ClickListener(view, context, R.id.Mute, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 1664, 832, 806, 1690, 1638, 858, 83252, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 1664, 832, 806, 1690, 1638, 858, 83252",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.eight).setOnClickListener
                (new ClickListener(view, context, R.id.eight, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 1664, 1664, 806, 858, 780, 858, 84110, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 1664, 1664, 806, 858, 780, 858, 84110",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.nine).setOnClickListener
                (new ClickListener(view, context, R.id.nine, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 1664, 1664, 806, 858, 1638, 858, 83252, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 806, 832, 1664, 1664, 806, 858, 1638, 858, 83252",
                        irManager, activity, onLgActivity));

        // Each press goes to the listener on its own; nothing here repeats a command while a
        // button is held.
        view.findViewById(R.id.Volume_Up).setOnClickListener
                (new ClickListener(view, context, R.id.Volume_Up, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 1690, 780, 858, 806, 858, 780, 858, 84110, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 1690, 780, 858, 806, 858, 780, 858, 84110",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.Volume_Down).setOnClickListener
                (new ClickListener(view, context, R.id.Volume_Down, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 1690, 780, 858, 806, 858, 1638, 858, 83252, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 806, 858, 1638, 1690, 780, 858, 806, 858, 1638, 858, 83252",
                        irManager, activity, onLgActivity));

        // Last uses the same constructor arguments as the buttons above it, apart from its id and
        // number string.
        view.findViewById(R.id.Last).setOnClickListener
                (new ClickListener(view, context, R.id.Last, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 1664, 858, 780, 1690, 780, 858, 1664, 1664, 84110, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 1664, 858, 780, 1690, 780, 858, 1664, 1664, 84110",
                        irManager, activity, onLgActivity));

        view.findViewById(R.id.Channel_Up).setOnClickListener
                (new ClickListener(view, context, R.id.Channel_Up, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 1664, 1664, 806, 858, 780, 858, 806, 858, 780, 858, 84110, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 1664, 1664, 806, 858, 780, 858, 806, 858, 780, 858, 84110",
                        irManager, activity, onLgActivity));

        // This is the final listener. Any new button needs its own block here, with an id that
        // exists in the inflated layout.
        view.findViewById(R.id.Channel_Down).setOnClickListener
                (new ClickListener(view, context, R.id.Channel_Down, 38400, "858, 806, 1664, 806, 858, 780, 858, 806, 832, 806, 858, 806, 832, 1664, 1664, 806, 858, 780, 858, 806, 858, 1638, 858, 83252, 858, 806, 832, 806, 1690, 780, 858, 806, 832, 806, 858, 806, 832, 1664, 1664, 806, 858, 780, 858, 806, 858, 1638, 858, 83252",
                        irManager, activity, onLgActivity));

        // The view returned here is also kept in the view field, so it is the same object the
        // listeners and RepeatedCode were built with.
        return view;
    }
}
