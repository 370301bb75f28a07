package com.quarevex.gullq.screens;

import android.app.Activity;
import android.os.Bundle;

public class StaticScreen113Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Raw layout id, valid only for the resource table built with it.
		setContentView(2131493593);
	}

}
