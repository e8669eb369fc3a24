package cn.alrovan.pppayment;

import android.app.Activity;

/**
 * The phone and SMS-code screen that InitialAct opens after its set-up; its form and helpers are
 * not written yet (see README).
 */
public class UserMessageAct extends Activity {
}
