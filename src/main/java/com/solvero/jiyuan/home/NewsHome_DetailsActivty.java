package com.solvero.jiyuan.home;

import android.app.Activity;

public class NewsHome_DetailsActivty extends Activity {
}
