// Stand-in for the AutoLayout library (not served): the activity base class (no screen-size scaling).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
