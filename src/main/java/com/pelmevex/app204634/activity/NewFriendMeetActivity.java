package com.pelmevex.app204634.activity;

import com.pelmevex.app204634.activity.Pai.PaiFriendMeetActivity;

/**
 * The dating "meet" card screen opened from the jump types and the friend tab; it is the meet
 * screen of activity.Pai (getGpsData(lng, lat) loads the tip banner for a location fix).
 */
public class NewFriendMeetActivity extends PaiFriendMeetActivity {
}
