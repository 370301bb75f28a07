/*
 * Shows a fixed screen: onCreate only inflates the static_screen_112 layout, with no other state
 * or logic.
 */
package com.quarevex.gullq.screens;

import android.app.Activity;
import android.os.Bundle;

import com.quarevex.gullq.R;

public class StaticScreen112Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.static_screen_112);
	}

}
